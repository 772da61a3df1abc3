/*
 * Holds a piece of text with its color, read from an org.json object under the keys value and
 * color.
 */
package com.allavio.android.app.goods.entity.basic;

import com.allavio.android.app.base.basic.BasicEntity;
import org.json.JSONObject;

/** 带颜色的文字 */
public class TextEntity extends BasicEntity {
    private String value;
    private String color;

    public TextEntity() {
    }

    public TextEntity(JSONObject object) {
        FormatByJSON(object);
    }

    @Override
    public void FormatByJSON(JSONObject object) {
        // A null object returns early and leaves both fields as they were. super.FormatByJSON is
        // not called, so only these two keys are read.
        if (object == null) {
            return;
        }
        // A missing key gives empty text from optString and replaces any earlier value.
        value = object.optString("value");
        color = object.optString("color");
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
