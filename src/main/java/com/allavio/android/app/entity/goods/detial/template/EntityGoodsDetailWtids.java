/*
 * Holds one lowest-price-reminder row of a goods-detail page, filled from a JSON object by
 * FormatByJSON. After the base class has handled the object, each field is copied from its key
 * with optString or optInt, and "type" goes to the inherited item type. Unlike the shipping row,
 * is_show_line is kept as an int and the tip text comes from a camel-case key.
 */
package com.allavio.android.app.entity.goods.detial.template;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 最低价格提醒的实体类
 * */
public class EntityGoodsDetailWtids extends BasicEntity{
    private int index = 0;
    private String type_name = "";
    private String tip_text = "";
    private String icon = "";
    private String left_text = "";
    private String right_text = "";
    private String value = "";
    private String have_more = "";
    private String msg = "";
    private String target = "";
    private String right_arrow = "";
    /**
     * Read with optInt, so a missing or non-numeric value becomes 0.
     */
    private int is_show_line = 0;


    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        // Nothing changes for a null object. For a non-null one, every field is overwritten, and a
        // missing key becomes "" for text or 0 for numbers rather than keeping the old value.
        if(json != null) {
            setIndex(json.optInt("index"));
            setItemType(json.optInt("type"));
            setType_name(json.optString("type_name"));
            // The JSON key here is "tipText", not "tip_text", so renaming either side breaks the
            // mapping.
            setTip_text(json.optString("tipText"));
            setIcon(json.optString("icon"));
            setLeft_text(json.optString("left_text"));
            setRight_text(json.optString("right_text"));
            setValue(json.optString("value"));
            setHave_more(json.optString("have_more"));
            setMsg(json.optString("msg"));
            setRight_arrow(json.optString("right_arrow"));
            // Parsed as an int here, while the shipping row keeps the same key as a string.
            setIs_show_line(json.optInt("is_show_line"));
            setTarget(json.optString("target"));
        }
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLeft_text() {
        return left_text;
    }

    public void setLeft_text(String left_text) {
        this.left_text = left_text;
    }

    public String getRight_text() {
        return right_text;
    }

    public void setRight_text(String right_text) {
        this.right_text = right_text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getHave_more() {
        return have_more;
    }

    public void setHave_more(String have_more) {
        this.have_more = have_more;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRight_arrow() {
        return right_arrow;
    }

    public void setRight_arrow(String right_arrow) {
        this.right_arrow = right_arrow;
    }

    public int getIs_show_line() {
        return is_show_line;
    }

    public void setIs_show_line(int is_show_line) {
        this.is_show_line = is_show_line;
    }

    /**
     * Holds the value of the "tipText" key, or "" when it is absent.
     */
    public String getTip_text() {
        return tip_text;
    }

    public void setTip_text(String tip_text) {
        this.tip_text = tip_text;
    }
}
