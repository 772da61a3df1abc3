/*
 * Holds the payment fields for a payment driven by a web page, filled by formatToEntityByJson,
 * which the constructor calls. Only oid, need_pay, singlepay, paytype and params come from JSON;
 * mode and epet_site change only through their setters. isOrderPay tells whether a usable order id
 * is present, and toString prints the five parsed fields.
 */
package com.allavio.android.app.library.pay.entity;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 支付-由于是h5界面操作
 */
public class EntityPayByWeb {
    private String mode = "";// 模式
    private String oid = "";// 订单ID
    private String need_pay = "";// 实付金额
    private String singlepay = "";
    private String paytype = "";
    private String params = "";
    private String epet_site = "";


    public EntityPayByWeb(JSONObject info) {
        super();
        formatToEntityByJson(info);
    }

    /**
     * A null object leaves every field at ""; for a non-null object each absent key is stored as
     * "" by optString, overwriting any earlier value.
     */
    public void formatToEntityByJson(JSONObject object) {
        if (object != null) {
            setOid(object.optString("oid"));
            setNeed_pay(object.optString("need_pay"));
            setSinglepay(object.optString("singlepay"));
            setPaytype(object.optString("paytype"));
            setParams(object.optString("params"));
        }
    }


    public String getEpet_site() {
        return epet_site;
    }

    public String getMode() {
        return mode;
    }

    public String getNeed_pay() {
        return need_pay;
    }

    public String getOid() {
        return oid;
    }

    public String getParams() {
        return params;
    }

    public String getPaytype() {
        return paytype;
    }

    public String getSinglepay() {
        return singlepay;
    }

    /**
     * True only for a non-empty oid other than "0"; e.g. "" and "0" both give false, "1024" gives
     * true.
     */
    public boolean isOrderPay() {
        return !TextUtils.isEmpty(oid) && !"0".equals(oid);
    }

    public void setEpet_site(String epet_site) {
        this.epet_site = epet_site;
    }


    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setNeed_pay(String need_pay) {
        this.need_pay = need_pay;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public void setSinglepay(String singlepay) {
        this.singlepay = singlepay;
    }


    @Override
    public String toString() {
        // Values are printed unquoted, e.g. {oid:12,need_pay:5.00,singlepay:,paytype:,params:}.
        return "{oid:" + this.oid + ",need_pay:" + this.need_pay + ",singlepay:" + this.singlepay + ",paytype:" + this.paytype + ",params:" + this.params + "}";
    }

}
