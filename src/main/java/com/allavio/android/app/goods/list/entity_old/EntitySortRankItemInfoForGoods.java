/*
 * Holds one sort option parsed from JSON: its display item, sort value, param, short name and
 * checked flag, which the group entity reads to find the current selection.
 */
package com.allavio.android.app.goods.list.entity_old;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class EntitySortRankItemInfoForGoods extends BasicEntity {

    private String item;
    private String value;
    private String param;
    private String short_name;

    public EntitySortRankItemInfoForGoods(JSONObject jsonObject) {
        // These defaults are set before parsing, so a null JSON object leaves these fields empty
        // rather than null. param has no default and stays null in that case.
        this.item = "";
        this.value = "";
        this.short_name = "";
        FormatByJSON(jsonObject);
    }

    @Override
    public void FormatByJSON( JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (jsonObject != null) {
            setItem(jsonObject.optString("item"));
            setValue(jsonObject.optString("value"));
            setParam(jsonObject.optString("param"));
            // Only a checked value of 1 marks the item; a missing key gives optInt's default of 0,
            // so the item is unchecked.
            setCheck(jsonObject.optInt("checked") ==1);
            // short_name is overwritten only when the key exists and otherwise keeps its ""
            // default, which lets the group's getTabTitle fall back to its title.
            if (jsonObject.has("short_name")) {
                setShort_name(jsonObject.optString("short_name"));
            }
        }
    }

    public String getItem() {
        return this.item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getParam() {
        return this.param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getShort_name() {
        return this.short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

}
