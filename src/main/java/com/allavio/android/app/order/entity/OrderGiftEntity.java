/*
 * Reads one gift block of an order message. After the parent's parsing, the tag object gives
 * content and color, and the detail object gives goods name and number, all kept as strings. Only
 * the setters change first and last.
 */
package com.allavio.android.app.order.entity;

import org.json.JSONObject;

/**
 * 礼品模块(305):"tag":{content,color},"detail":{goods_name,goods_number},"target"
 */
public class OrderGiftEntity extends OrederMessgeEntity {
    private String content = "";
    private String color = "";
    private String goodsName = "";
    private String goodsNumber = "";
    private boolean first;
    private boolean last;

    public OrderGiftEntity(int type, JSONObject json) {
        super(type, json);
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        // The return comes after the parent call, so a null object leaves the four strings as they
        // were.
        if (json == null) {
            return;
        }
        JSONObject tag = json.optJSONObject("tag");
        // A missing tag or detail object leaves its two strings untouched. A missing key inside
        // one gives the empty string through optString.
        if (tag != null) {
            content = tag.optString("content");
            color = tag.optString("color");
        }
        JSONObject detail = json.optJSONObject("detail");
        if (detail != null) {
            goodsName = detail.optString("goods_name");
            goodsNumber = detail.optString("goods_number");
        }
    }

    public String getContent() {
        return content;
    }

    public String getColor() {
        return color;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
