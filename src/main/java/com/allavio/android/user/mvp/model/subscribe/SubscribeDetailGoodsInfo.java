/*
 * Holds one goods line of a subscription detail: gid, subject, unit, buy price as text, quantity
 * and image URL. parser fills every field from a JSON object.
 */
package com.allavio.android.user.mvp.model.subscribe;

import org.json.JSONObject;

/**
 * 定期定点商品信息
 */
public class SubscribeDetailGoodsInfo {
    private String image;
    private String subject;
    private String unit;
    private String buy_price;
    private int buy_num;
    private int gid;

    public int getBuy_num() {
        return buy_num;
    }

    public String getBuy_price() {
        return buy_price;
    }

    public int getGid() {
        return gid;
    }

    public String getImage() {
        return image;
    }

    public String getSubject() {
        return subject;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Each call overwrites all fields. Through opt* reads, a missing key gives 0 for numbers and
     * "" for strings.
     */
    public void parser(JSONObject object) {
        this.setGid(object.optInt("gid"));
        this.setSubject(object.optString("subject"));
        this.setBuy_price(object.optString("buy_price"));
        this.setBuy_num(object.optInt("buy_num"));
        this.setUnit(object.optString("unit"));
        // The image URL sits in a nested image object under img_url. Without that object the image
        // is set to "".
        JSONObject imageObject = object.optJSONObject("image");
        this.setImage(imageObject != null ? imageObject.optString("img_url") : "");
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }


}
