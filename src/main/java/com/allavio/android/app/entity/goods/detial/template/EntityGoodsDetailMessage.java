/*
 * Maps a text message block of a goods detail template: FormatByJSON reads index, type, type_name,
 * text and the is_show_line flag from a server JSON object.
 */
package com.allavio.android.app.entity.goods.detial.template;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class EntityGoodsDetailMessage extends BasicEntity {

    private int index = 0;
    private String type_name = "";
    private String text="";
    /**
     * Read with optInt, so a missing or non-numeric value gives 0; unlike the brand block, this
     * flag is an int.
     */
    private int is_show_line = 0;

    @Override
    public void FormatByJSON(JSONObject obj) {
        super.FormatByJSON(obj);
        if (obj != null) {
            setIndex(obj.optInt("index"));
            setItemType(obj.optInt("type"));
            setType_name(obj.optString("type_name"));
            // optString gives "" for a missing key, so text is never null after a non-null object
            // has been parsed.
            setText(obj.optString("text"));
            setIs_show_line(obj.optInt("is_show_line"));
        }
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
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

    public int getIs_show_line() {
        return is_show_line;
    }

    public void setIs_show_line(int is_show_line) {
        this.is_show_line = is_show_line;
    }
}
