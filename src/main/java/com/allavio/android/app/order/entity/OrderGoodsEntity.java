/*
 * Holds one goods line of an order, filled from a JSON object by FormatByJSON, which the
 * constructor calls at once, and read back through plain getters. Each text field starts as an
 * empty string and after parsing holds optString's result, so a missing key gives an empty string.
 * buynum is the one exception: it stays null when its key is absent.
 */
package com.allavio.android.app.order.entity;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 订单商品 "goods" 单项
 */
public class OrderGoodsEntity extends BasicEntity {
    private String photo = "";
    private String subject = "";
    private String price = "";
    private String format = "";
    private String buynum;
    private String subscribeTip = "";
    private String subscribeDiscountTip = "";
    private String subscribeDacuLogo = "";
    private String subscribeTime = "";

    /**
     * Parsing happens right away; with a null json, the fields declared here keep their defaults,
     * empty strings and a null buynum.
     */
    public OrderGoodsEntity(JSONObject json) {
        FormatByJSON(json);
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if (json == null) {
            return;
        }
        photo = json.optString("photo");
        subject = json.optString("subject");
        price = json.optString("price");
        format = json.optString("format");
        //没有数量时不显示 "x"
        buynum = json.has("buynum") ? json.optString("buynum") : null;
        subscribeTip = json.optString("subscribeTip");
        subscribeDiscountTip = json.optString("subscribeDiscountTip");
        subscribeDacuLogo = json.optString("subscribeDacuLogo");
        subscribeTime = json.optString("subscribeTime");
    }

    public String getPhoto() {
        return photo;
    }

    public String getSubject() {
        return subject;
    }

    public String getPrice() {
        return price;
    }

    public String getFormat() {
        return format;
    }

    /**
     * This is the only getter here that can return null, so callers must null-check it before
     * showing the quantity mark.
     */
    public String getBuynum() {
        return buynum;
    }

    public String getSubscribeTip() {
        return subscribeTip;
    }

    public String getSubscribeDiscountTip() {
        return subscribeDiscountTip;
    }

    public String getSubscribeDacuLogo() {
        return subscribeDacuLogo;
    }

    public String getSubscribeTime() {
        return subscribeTime;
    }
}
