/*
 * Describes one pet-type tab for the home screen, filled from JSON by FormatByJSON. setType
 * derives the skin folder and tab icon from the type, and the constructor marks the tab checked
 * when its JSON type matches the default type it is given.
 */
package com.allavio.android.app.entity.main;

import android.text.TextUtils;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 描述：Main首页中类型页面的实体类
 */
public class EntityMainKindInfo extends BasicEntity {


    private String name = "狗狗";
    private String type = "dog";
    private String num = "0种精选宝贝";
    private String skin_path = "skin/default/";
    private int main_tab_ico = R.drawable.ico_main_type_dog;

    /**
     * Both arguments must be non-null, since equals and optString are called on them directly; the
     * check uses the raw JSON type, so an entry without "type" is stored as "dog" yet is checked
     * only when Defaulttype is empty.
     */
    public EntityMainKindInfo(String Defaulttype, JSONObject jsonObject) {
        super();
        FormatByJSON(jsonObject);
        //当前是否选中，看当前type和Defaulttype是否相同
        setCheck(Defaulttype.equals(jsonObject.optString("type")));
    }

    @Override
    public String toString() {
        return num;
    }

    public boolean isDog() {
        return type.equals("dog");
    }

    public boolean isCat() {
        return type.equals("cat");
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (null != jsonObject) {
            // Missing "num" or "name" keys overwrite the defaults with empty strings, while an
            // empty type still falls back to "dog" in setType.
            setNum(jsonObject.optString("num"));
            setName(jsonObject.optString("name"));
            setType(jsonObject.optString("type"));
        }
    }

    public void setType(String type) {
        this.type = TextUtils.isEmpty(type) ? "dog" : type;
        if (this.type.equals("dog")) {
            setSkin_path("skin/default/");
            main_tab_ico = R.drawable.ico_main_type_dog;
        } else if (this.type.equals("cat")) {
            setSkin_path("skin/cat/");
            main_tab_ico = R.drawable.ico_main_type_cat;
        } else {
            setSkin_path("skin/default/");
            main_tab_ico = R.drawable.ico_main_type_dog;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return TextUtils.isEmpty(type) ? "dog" : type;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }

    public String getSkin_path() {
        return skin_path;
    }

    public void setSkin_path(String skin_path) {
        this.skin_path = skin_path;
    }

    public int getTabIco() {
        return main_tab_ico;
    }

    public void setCheck(String ChooseType) {
        setCheck(ChooseType.equals(type));
    }
}
