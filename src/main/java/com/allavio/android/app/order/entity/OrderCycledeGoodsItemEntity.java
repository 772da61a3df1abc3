/*
 * Builds one goods item from JSON. FormatByJSON lets the BasicEntity parent read its fields first,
 * then keeps photo and buynum as strings.
 */
package com.allavio.android.app.order.entity;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 周期购 "goodsList" 单个商品
 */
public class OrderCycledeGoodsItemEntity extends BasicEntity {
    private String photo = "";
    private String buynum = "";

    public OrderCycledeGoodsItemEntity(JSONObject json) {
        FormatByJSON(json);
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        // A null object leaves both fields as the empty string.
        if (json != null) {
            photo = json.optString("photo");
            buynum = json.optString("buynum");
        }
    }

    public String getPhoto() {
        return photo;
    }

    public String getBuynum() {
        return buynum;
    }
}
