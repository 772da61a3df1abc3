/*
 * Parses a tag's text, font color and background color from an org.json object, through either the
 * JSON constructor or a later FormatByJSON call, and exposes them through getters and setters.
 */
package com.allavio.android.app.goods.entity.template.template1001;

import com.allavio.android.app.base.basic.BasicEntity;
import org.json.JSONObject;

/** 价格标签 */
public class TagsEntity extends BasicEntity {
    private String text;
    private String font_color;
    private String background_color;

    public TagsEntity() {
    }

    public TagsEntity(JSONObject object) {
        FormatByJSON(object);
    }

    @Override
    public void FormatByJSON(JSONObject object) {
        // A null object leaves all three fields unchanged, so after the JSON constructor they are
        // still null.
        if (object == null) {
            return;
        }
        // optString gives an empty string for a missing key, so fields parsed here are never null.
        text = object.optString("text");
        font_color = object.optString("font_color");
        background_color = object.optString("background_color");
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

    public String getBackground_color() {
        return background_color;
    }

    public void setBackground_color(String background_color) {
        this.background_color = background_color;
    }
}
