/*
 * Holds one label on an order goods line, its text and font colour, which the constructor parses
 * from JSON.
 */
package com.allavio.android.app.order.entity;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 订单商品标签
 */
public class OrderGoodsTagsEntity extends BasicEntity {
    private String text = "";
    private String font_color = "";

    public OrderGoodsTagsEntity(JSONObject json) {
        FormatByJSON(json);
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if (json != null) {
            text = json.optString("text");
            font_color = json.optString("font_color");
        }
    }

    public String getText() {
        return text;
    }

    /**
     * A null or empty font_color falls back to the fixed string "#74be5f", so callers always get a
     * colour string to parse.
     */
    public String getFont_color() {
        return TextUtils.isEmpty(font_color) ? "#74be5f" : font_color;
    }
}
