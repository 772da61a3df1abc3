/*
 * Holds one sort-rank option read from JSON: item, value, param, an optional short_name and the
 * inherited check flag.
 */
package com.allavio.android.goods.list.entity_old;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * <p>描述：排序等级项目数据类</p>
 */
public class EntitySortRankItemInfoForGoods extends BasicEntity {

    private String item = "";
    private String value = "";
    private String short_name = "";

    /**
     * 增加排序键
     * */
    private String param ;

    public EntitySortRankItemInfoForGoods(JSONObject jsonObject) {
        super();
        FormatByJSON(jsonObject);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if(jsonObject != null){
            setItem(jsonObject.optString("item"));
            setValue(jsonObject.optString("value"));
            setParam(jsonObject.optString("param"));
            setCheck(jsonObject.optInt("checked") == 1);
            // short_name is overwritten only when its key exists, so otherwise its empty default
            // survives; item, value and param become empty strings when missing, param having been
            // null before this parse, and checked must equal 1 to count as checked.
            if (jsonObject.has("short_name")) {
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

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
