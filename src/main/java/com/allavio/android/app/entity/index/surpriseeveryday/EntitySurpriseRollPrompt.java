package com.allavio.android.app.entity.index.surpriseeveryday;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class EntitySurpriseRollPrompt extends BasicEntity {
    private String subject = ""; // 主题
    private String sale_price = ""; // 抢购价
    private String price = ""; // 原价
    private String username = ""; // 用户名
    private String save_price = ""; // 节省
    private String avatar = "";
    private String tip = "";

    public EntitySurpriseRollPrompt() {
    }

    @Override
    public void FormatByJSON(final JSONObject object) {
        super.FormatByJSON(object);
        this.setSubject(object.optString("subject"));
        this.setSale_price(object.optString("sale_price"));
        this.setPrice(object.optString("price"));
        this.setUsername(object.optString("username"));
        this.setSave_price(object.optString("save_price"));
        this.setAvatar(object.optString("avatar"));
        this.setTip(object.optString("tip"));
    }

    /**
     * @return the avatar
     */
    public String getAvatar() {
        return avatar;
    }

    /**
     * @return the price
     */
    public String getPrice() {
        return price;
    }

    /**
     * @return the sale_price
     */
    public String getSale_price() {
        return sale_price;
    }

    /**
     * @return the save_price
     */
    public String getSave_price() {
        return save_price;
    }

    /**
     * @return the subject
     */
    public String getSubject() {
        return subject;
    }

    /**
     * @return the tip
     */
    public String getTip() {
        return tip;
    }

    /**
     * @return the username
     */
    public String getUsername() {
        return username;
    }

    /**
     * @param avatar the avatar to set
     */
    public void setAvatar(final String avatar) {
        this.avatar = avatar;
    }

    /**
     * @param price the price to set
     */
    public void setPrice(final String price) {
        this.price = price;
    }

    /**
     * @param sale_price the sale_price to set
     */
    public void setSale_price(final String sale_price) {
        this.sale_price = sale_price;
    }

    /**
     * @param save_price the save_price to set
     */
    public void setSave_price(final String save_price) {
        this.save_price = save_price;
    }

    /**
     * @param subject the subject to set
     */
    public void setSubject(final String subject) {
        this.subject = subject;
    }

    /**
     * @param tip the tip to set
     */
    public void setTip(final String tip) {
        this.tip = tip;
    }

    /**
     * @param username the username to set
     */
    public void setUsername(final String username) {
        this.username = username;
    }
}
