/*
 * Carries the parameters for a locally handled action: action name, value key, swid and wid
 * strings, plus a checked flag, all read from the "params" sub-object. Every string starts empty,
 * so a null object keeps those empty defaults and leaves the entry unchecked.
 */
package com.allavio.android.app.order.entity;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 本地方法调用 使用
 */
public class OrederParamsEntity extends BasicEntity {
    private String action = "";
    private String swid = "";
    private String needSetValueKey = "";
    private String wid = "";

    public OrederParamsEntity(int viewType, JSONObject jsonObject) {
        setItemType(viewType);
        FormatByJSON(jsonObject);
    }

    @Override
    public void FormatByJSON(JSONObject vJsonOBJ) {
        if (vJsonOBJ!=null){
            // isChecked counts as checked only when it equals 1.
            setCheck(1 == vJsonOBJ.optInt("isChecked") ? true : false);
            setAction(vJsonOBJ.optString("action"));
            // The JSON key is the snake_case "need_set_value_key", while the field uses camelCase.
            setNeedSetValueKey(vJsonOBJ.optString("need_set_value_key"));
            setSwid(vJsonOBJ.optString("swid"));
            setWid(vJsonOBJ.optString("wid"));
        }
    }

    public String getAction() {
        return action;
    }

    public String getNeedSetValueKey() {
        return needSetValueKey;
    }

    public String getSwid() {
        return swid;
    }

    public String getWid() {
        return wid;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setNeedSetValueKey(String needSetValueKey) {
        this.needSetValueKey = needSetValueKey;
    }

    public void setSwid(String swid) {
        this.swid = swid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
