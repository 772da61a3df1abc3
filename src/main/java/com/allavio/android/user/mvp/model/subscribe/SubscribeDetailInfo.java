/*
 * Holds the top-level subscription detail: purchase id, amount due and payment parameter as text,
 * an int stats code, a cancel URL and a tip. parser fills all six fields from one JSON object.
 * Nothing here interprets stats or the money strings.
 */
package com.allavio.android.user.mvp.model.subscribe;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * 定期定点详情信息
 */
public class SubscribeDetailInfo {
    private int purchase_id;
    private String need_pay_money;
    private String pay_param;
    /**
     * Kept as the raw int from the stats key; no values are given a meaning here.
     */
    private int stats;
    private String cancel_url;
    private String tip;

    /**
     * 取消地址
     */
    public String getCancel_url() {
        return cancel_url;
    }

    /**
     * 待支付的金额
     */
    public String getNeed_pay_money() {
        return need_pay_money;
    }

    /**
     * 支付参数
     */
    public String getPay_param() {
        return pay_param;
    }

    /**
     * 定期定点的id
     */
    public int getPurchase_id() {
        return purchase_id;
    }

    public int getStats() {
        return stats;
    }

    public String getTip() {
        return tip;
    }

    /**
     * 解析数据
     */
    public void parser(@NonNull JSONObject object) {
        // Every call overwrites all six fields. A key missing from the new JSON resets its field
        // to 0 or "" through opt* instead of keeping the old value.
        this.setPurchase_id(object.optInt("purchase_id"));
        this.setNeed_pay_money(object.optString("need_pay_money"));
        this.setPay_param(object.optString("pay_param"));
        this.setStats(object.optInt("stats"));
        this.setCancel_url(object.optString("cancel_url"));
        this.setTip(object.optString("tip"));
    }


    public void setCancel_url(String cancel_url) {
        this.cancel_url = cancel_url;
    }


    public void setNeed_pay_money(String need_pay_money) {
        this.need_pay_money = need_pay_money;
    }


    public void setPay_param(String pay_param) {
        this.pay_param = pay_param;
    }


    public void setPurchase_id(int purchase_id) {
        this.purchase_id = purchase_id;
    }


    public void setStats(int stats) {
        this.stats = stats;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
