/*
 * Holds a price label, made of its text and a font colour string. The class can only be built from
 * JSON, and its constructor parses immediately.
 */
package com.allavio.android.app.goods.entity.template.template1008;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class PriceEntity extends BasicEntity {
    //文本
    private String text;
    //文本的颜色
    private String font_color;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFont_color() {
        return font_color;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }
    public PriceEntity(JSONObject data) {
        FormatByJSON(data);
    }
    @Override
    public void FormatByJSON(JSONObject data) {
        super.FormatByJSON(data);
        // When data is non-null, optString turns missing keys into "" rather than null. With null
        // data, both fields stay null.
        if(data != null){
            setText(data.optString("text"));
            setFont_color(data.optString("font_color"));
        }
    }
}
