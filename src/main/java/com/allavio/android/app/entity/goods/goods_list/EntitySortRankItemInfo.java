/*
 * Parses one option under a sort tab: its display text, request value, optional short label, and
 * whether the server sent it as checked.
 */
package com.allavio.android.app.entity.goods.goods_list;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 排序标签可选项条目
 */
public class EntitySortRankItemInfo extends BasicEntity {
    private String item ="";
    private String value ="";
    private String short_name =""; //简短的描述文本

    public EntitySortRankItemInfo(JSONObject jsonObject){
        super();
        FormatByJSON(jsonObject);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if(jsonObject!=null){
            setItem(jsonObject.optString("item"));
            setValue(jsonObject.optString("value"));
            // Only a "checked" of exactly 1 counts; a missing key gives 0 and leaves the option
            // unchecked.
            setCheck(jsonObject.optInt("checked")==1);
            // Set only when present, so a missing key keeps the empty default, which
            // getSelectShortName can then return.
            if(jsonObject.has("short_name")){
                setShort_name(jsonObject.optString("short_name"));
            }
        }
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }
}
