/*
 * Holds one activity-feed entry: an order id, avatar, time, content text, friend spending and
 * earned income, read from JSON keys of the same names. isEmpty treats an entry as empty unless
 * both content and order id have text. toString renders the time and content as one HTML snippet.
 */
package com.allavio.android.app.entity.myepet.jijin;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 动态填充类
 */
public class EntityEpetJijinDongtai extends BasicEntity {
    /**
     * 订单oid
     */
    private String oid = "";
    /**
     * 图像
     */
    private String avatar = "";
    /**
     * 时间
     */
    private String time = "";
    /**
     * 文本
     */
    private String content = "";
    /**
     * 好友消费总额
     */
    private String consumeTotal = "";
    /**
     * 累计收益
     */
    private String my_income = "";

    /**
     * Leaves every field as "", so isEmpty returns true until content and oid are set.
     */
    public EntityEpetJijinDongtai() {
        super();
    }

    public EntityEpetJijinDongtai(JSONObject jsonObject) {
        this.FormatByJSON(jsonObject);
    }

    @Override
    public boolean isEmpty() {
        // TextUtils.isEmpty is true for null or "". An entry with content but an empty oid, or the
        // reverse, still counts as empty.
        return TextUtils.isEmpty(content)||TextUtils.isEmpty(oid);
    }
    @Override
    public String toString() {
        // Builds display markup with the time in green, a line break, then the content. For time
        // "10:00" and content "hi", the result is "<font color='#11C258'>10:00</font><br>hi".
        return "<font color='#11C258'>" + time + "</font><br>" + content;
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        // A null object leaves the fields unchanged; a missing key becomes "".
        if (jsonObject != null) {
            this.setOid(jsonObject.optString("oid"));
            this.setAvatar(jsonObject.optString("avatar"));
            this.setTime(jsonObject.optString("time"));
            this.setContent(jsonObject.optString("content"));
            this.setConsumeTotal(jsonObject.optString("consumeTotal"));
            this.setMy_income(jsonObject.optString("my_income"));
        }
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getConsumeTotal() {
        return consumeTotal;
    }

    public void setConsumeTotal(String consumeTotal) {
        this.consumeTotal = consumeTotal;
    }

    public String getMy_income() {
        return my_income;
    }

    public void setMy_income(String my_income) {
        this.my_income = my_income;
    }
}
