/*
 * Parses a long end-time value and its font color from an org.json object, through the JSON
 * constructor or FormatByJSON.
 */
package com.allavio.android.app.goods.entity.template.template1008;

import com.allavio.android.app.base.basic.BasicEntity;
import org.json.JSONObject;

/** 倒计时结束时间（秒级时间戳） */
public class EndTimeEntity extends BasicEntity {
    private long value;
    private String font_color;

    public EndTimeEntity() {
    }

    public EndTimeEntity(JSONObject object) {
        FormatByJSON(object);
    }

    @Override
    public void FormatByJSON(JSONObject object) {
        if (object == null) {
            return;
        }
        // optLong yields 0 when the key is missing or not numeric, so callers get 0 instead of an
        // exception and must treat 0 as absent.
        value = object.optLong("value");
        font_color = object.optString("font_color");
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public String getFont_color() {
        return font_color;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }
}
