/*
 * Parses a description's text and font color from an org.json object, through the JSON constructor
 * or FormatByJSON, and exposes them through accessors.
 */
package com.allavio.android.app.goods.entity.template.template1008;

import com.allavio.android.app.base.basic.BasicEntity;
import org.json.JSONObject;

/** 活动说明文字 */
public class DescribeEntity extends BasicEntity {
    private String text;
    private String font_color;

    public DescribeEntity() {
    }

    public DescribeEntity(JSONObject object) {
        FormatByJSON(object);
    }

    @Override
    public void FormatByJSON(JSONObject object) {
        // With a null object both fields keep their previous values, which are null for a fresh
        // instance.
        if (object == null) {
            return;
        }
        // Missing keys become empty strings through optString.
        text = object.optString("text");
        font_color = object.optString("font_color");
    }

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
}
