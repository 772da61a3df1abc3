/*
 * Pulls one tip string out of a nested payload by taking the first element of "data" and the first
 * element of its "list". Only that single text is kept.
 */
package com.allavio.android.app.order.entity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 取 data[0].list[0].text 作为提示文本
 */
public final class OrderTipEntity extends OrederMessgeEntity{

    /**
     * null when any level of the path is missing; "" when the first list item exists but lacks
     * "text".
     */
    private String text;

    public OrderTipEntity(int type, JSONObject data) {
        super(type, data);
        // Each step turns a missing or wrong-typed value into null, so
        // {"data":[{"list":[{"text":"x"}]}]} yields "x" while {"data":[]} yields null.
        JSONArray dataArray = data == null ? null : data.optJSONArray("data");
        JSONObject firstObject = dataArray == null ? null : dataArray.optJSONObject(0);
        JSONArray listArray = firstObject == null ? null : firstObject.optJSONArray("list");
        JSONObject listObject = listArray == null ? null : listArray.optJSONObject(0);
        text = listObject == null ? null : listObject.optString("text");
    }

    public final String getText() {
        return text;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
