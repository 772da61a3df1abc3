/*
 * Holds one cycle option read from JSON: name, value, subname, a raw params object and a checked
 * flag, with the item type taken from the constructor argument.
 */
package com.allavio.android.app.order.entity;

import org.json.JSONObject;

/**
 * 订单周期对象
 */
public class OrederCycleEntity extends OrederMessgeEntity {
    //名字
    private String name;
    //值
    private String value;
    private String subname;

    public OrederCycleEntity(int type, JSONObject json) {
        super(type, json);
        setItemType(type);
        FormatByJSON(json);
    }


    @Override
    public void FormatByJSON(JSONObject vJsonOBJ) {
        // Replaces the base parse instead of extending it, so only these five values are read; a
        // null object leaves everything unset.
        if (vJsonOBJ!=null){
            setName(vJsonOBJ.optString("name"));
            setValue(vJsonOBJ.optString("value"));
            setParamsObject(vJsonOBJ.optJSONObject("params"));
            setSubname(vJsonOBJ.optString("subname"));
            // isChecked defaults to 0, so the option is checked only when the value is exactly 1.
            setCheck(1 == vJsonOBJ.optInt("isChecked", 0));
        }
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getSubname() {
        return subname;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setSubname(String subname) {
        this.subname = subname;
    }
}
