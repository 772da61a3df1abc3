/*
 * Holds a key, a display label and a remark as strings, filled from constructor arguments or from
 * a JSON object, and written back out as JSON. JSON can be read with the fixed names key, label
 * and remark, or with field names the caller chooses. Check state comes from the base entity and
 * is set by comparing a given string with the key or the label.
 */
package com.allavio.android.app.base.entity;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class EntityLabelKeyInfo extends BasicEntity
{
    /**
     * All three start as empty strings, so an object from the no-argument constructor holds no
     * null unless a setter or constructor passes one in.
     */
    private String key="";
    private String label="";
    private String remark="";

    public EntityLabelKeyInfo()
    {

    }

    public EntityLabelKeyInfo(String label)
    {
        this(label, "", "");
    }

    public EntityLabelKeyInfo(JSONObject jsonobject)
    {
        setValues(jsonobject);
    }

    public EntityLabelKeyInfo(JSONObject jsonobject, String keyName, String labelName)
    {
        // The remark name is empty, so the remark keeps its empty default.
        setValues(jsonobject, labelName, keyName, "");
    }

    public EntityLabelKeyInfo(JSONObject jsonobject, String keyName, String labelName, String remarkName)
    {
        setValues(jsonobject, labelName, keyName, remarkName);
    }

    public EntityLabelKeyInfo(String label, String key)
    {
        this(label, key, "");
    }

    public EntityLabelKeyInfo(String label, String key, String remark)
    {
        this.label = label;
        this.key = key;
        this.remark = remark;
    }

    public String getKey()
    {
        return key;
    }

    public String getLabel()
    {
        return label;
    }

    public String getReamrk()
    {
        return remark;
    }

    public boolean isEmptyRemark()
    {
        return TextUtils.isEmpty(remark);
    }

    public void setCheckByKey(String s)
    {
        // The comparison starts from the key, so a null argument gives false rather than an
        // exception, while a null key would throw.
        setCheck(key.equals(s));
    }

    public void setCheckByLabel(String s)
    {
        setCheck(label.equals(s));
    }

    public void setKey(String s)
    {
        key = s;
    }

    public void setLabel(String s)
    {
        label = s;
    }

    public void setReamrk(String s)
    {
        remark = s;
    }

    public void setValues(JSONObject jsonobject)
    {
        if (jsonobject != null)
        {
            setKey(jsonobject.optString("key"));
            setLabel(jsonobject.optString("label"));
            setReamrk(jsonobject.optString("remark"));
        }
    }

    /**
     * Reads values under caller-supplied names, and optString yields an empty string for any
     * absent name. The remark is read only when remarkName is non-empty; otherwise the current
     * remark stays. A null object leaves every field unchanged.
     */
    public void setValues(JSONObject jsonobject, String labelName, String keyName, String remarkName)
    {
        if (jsonobject != null)
        {
            setLabel(jsonobject.optString(labelName));
            setKey(jsonobject.optString(keyName));
            if (!TextUtils.isEmpty(remarkName))
            {
                setReamrk(jsonobject.optString(remarkName));
            }
        }
    }

    /**
     * A null field is dropped, because org.json's put removes a mapping when given null. The
     * object is returned whether or not put fails. For example, key "1", label "A" and remark ""
     * give {"key":"1","label":"A","remark":""}.
     */
    public JSONObject toJSONObject()
    {
        JSONObject jsonobject = new JSONObject();
        try
        {
            jsonobject.put("key", key);
            jsonobject.put("label", label);
            jsonobject.put("remark", remark);
            return jsonobject;
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        return jsonobject;
    }

    public String toString()
    {
        return toJSONObject().toString();
    }
}
