/*
 * Holds an order-remarks row, the remark content and the hint text for the input box, read after
 * the parent's own parsing.
 */
package com.allavio.android.app.order.entity;

import org.json.JSONObject;

/**
 * 订单备注
 */
public class OrederRemarksEntity extends OrederMessgeEntity {

    private String content;
    private String placeText;//输入框内提示内容

    public OrederRemarksEntity(int itemType, JSONObject jsonObj) {
        super(itemType, jsonObj);
        setItemType(itemType);
        FormatByJSON(jsonObj);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObj) {
        super.FormatByJSON(jsonObj);
        // With null JSON both fields stay null; missing keys become empty strings through
        // optString.
        if (jsonObj != null) {
            setPlaceText(jsonObj.optString("placeText"));
            setContent(jsonObj.optString("content"));
        }
    }

    public String getContent() {
        return content;
    }

    public String getPlaceText() {
        return placeText;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPlaceText(String placeText) {
        this.placeText = placeText;
    }
}
