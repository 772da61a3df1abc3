/*
 * Describes one pet kind with a name, type code, count text, skin folder and tab icon, built from
 * JSON and marked checked when its type matches a given mode. Setting the type also picks the skin
 * path and icon, so the three stay consistent.
 */
package com.allavio.android.app.base.entity;

import android.text.TextUtils;

import com.allavio.android.app.base.R;
import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class EntityMainKindInfo extends BasicEntity
{
    /**
     * These defaults describe the dog kind until JSON or setters replace them.
     */
    private String name = "狗狗";
    private String type = "dog";
    private String num = "0种精选宝贝";
    private String skin_path = "skin/default/";
    private int main_tab_ico = R.drawable.ico_main_type_dog;

    /**
     * Field defaults are applied before this body runs. Both s and jsonobject must be non-null,
     * since s.equals and jsonobject.optString are called on them directly.
     */
    public EntityMainKindInfo(String s, JSONObject jsonobject)
    {
        FormatByJSON(jsonobject);
        setCheck(s.equals(jsonobject.optString("type")));
    }

    public void FormatByJSON(JSONObject jsonobject)
    {
        super.FormatByJSON(jsonobject);
        if (jsonobject != null)
        {
            setNum(jsonobject.optString("num"));
            setName(jsonobject.optString("name"));
            setType(jsonobject.optString("type"));
        }
    }

    public String getName()
    {
        return name;
    }

    public String getNum()
    {
        return num;
    }

    public String getSkin_path()
    {
        return skin_path;
    }

    public int getTabIco()
    {
        return main_tab_ico;
    }

    public String getType()
    {
        if (TextUtils.isEmpty(type))
        {
            return "dog";
        } else
        {
            return type;
        }
    }

    public boolean isCat()
    {
        return type.equals("cat");
    }

    public boolean isDog()
    {
        return type.equals("dog");
    }

    /**
     * This overload takes a type code and checks the entry when it equals the stored type; s must
     * be non-null.
     */
    public void setCheck(String s)
    {
        setCheck(s.equals(type));
    }

    public void setName(String s)
    {
        name = s;
    }

    public void setNum(String s)
    {
        num = s;
    }

    public void setSkin_path(String s)
    {
        skin_path = s;
    }

    /**
     * Empty or null input becomes "dog". Only "cat" selects the cat skin and icon. Any other code,
     * such as "fish", is stored as given but gets the default skin and dog icon, so isDog and
     * isCat both return false for it.
     */
    public void setType(String s)
    {
        if (TextUtils.isEmpty(s))
        {
            s = "dog";
        }
        type = s;
        if (type.equals("dog"))
        {
            setSkin_path("skin/default/");
            main_tab_ico = R.drawable.ico_main_type_dog;
            return;
        }
        if (type.equals("cat"))
        {
            setSkin_path("skin/cat/");
            main_tab_ico = R.drawable.ico_main_type_cat;
            return;
        } else
        {
            setSkin_path("skin/default/");
            main_tab_ico = R.drawable.ico_main_type_dog;
            return;
        }
    }

    /**
     * Returns the count text only, not the name or the type.
     */
    public String toString()
    {
        return num;
    }
}
