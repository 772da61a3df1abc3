/*
 * Holds one line of an order's explanation list: a single text value parsed from JSON in the
 * constructor, left empty when the key or the object is missing.
 */
package com.allavio.android.app.order.entity;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 订单说明 "list" 单条
 */
public class OrderIllustrationDetailEntity extends BasicEntity {
    private String text = "";

    public OrderIllustrationDetailEntity(JSONObject json) {
        FormatByJSON(json);
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if (json != null) {
            text = json.optString("text");
        }
    }

    public String getText() {
        return text;
    }
}
