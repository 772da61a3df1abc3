/*
 * Describes one payment option of an order, parsed from JSON by FormatByJSON and read by callers
 * through the getters. The inherited check flag is written in two places: FormatByJSON sets it
 * from the isUse integer, and setPwd sets it whenever a non-empty password is stored, so whichever
 * of the two runs later decides it. isLeftPay is fixed when the object is built, and disEnable is
 * set from outside, for example by EntityCartOrderpayway when the matching JSON key exists.
 */
package com.allavio.android.app.entity.cart.order.payways;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class EntityCartOrderAccountPay extends BasicEntity {
    private boolean disEnable = false;
    private boolean isCanUse = false;
    private String name = "";
    private String tip = "";
    private String details = "";
    private String codes = "";
    private boolean isLeftPay = false;
    private String pwd = "";

    private String other_tip = "";
    private String eMoneyPayMax = "0";

    /**
     * Missing string keys become empty strings under optString, so eMoneyPayMax ends up "" rather
     * than its "0" default when the key is absent. pwd, disEnable and isLeftPay are not touched
     * here.
     */
    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (jsonObject != null) {
            setIsCanUse( jsonObject.optInt("isCanUse") == 1);
            setName( jsonObject.optString("name"));
            setTip( jsonObject.optString("tip"));
            setDetails( jsonObject.optString("details"));
            seteMoneyPayMax( jsonObject.optString("eMoneyPayMax"));
            setOther_tip( jsonObject.optString("other_tip"));
            setCodes( jsonObject.optString("codes"));
            // isUse defaults to 0 here, so only an explicit 1 marks the option as checked.
            setCheck( jsonObject.optInt("isUse", 0) == 1);
        }
    }

    public String getCodes() {
        return codes;
    }

    public String getDetails() {
        return details;
    }

    public String getName() {
        return name;
    }

    public String getOther_tip() {
        return other_tip;
    }

    public String getPwd() {
        return pwd;
    }

    public String getTip() {
        return tip;
    }

    public String geteMoneyPayMax() {
        return eMoneyPayMax;
    }

    public boolean isCanUse() {
        return isCanUse;
    }

    public boolean isDisEnable() {
        return disEnable;
    }

    public void setCodes(String codes) {
        this.codes = codes;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDisEnable(boolean disEnable) {
        this.disEnable = disEnable;
    }

    public void setIsCanUse(boolean isCanUse) {
        this.isCanUse = isCanUse;
    }

    public void setLeftPay(boolean leftPay) {
        isLeftPay = leftPay;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOther_tip(String other_tip) {
        this.other_tip = other_tip;
    }

    /**
     * Storing "" or null clears the check flag. For example, setPwd("") after a parsed isUse of 1
     * turns the check off.
     */
    public void setPwd(String pwd) {
        this.pwd = pwd;
        setCheck(!TextUtils.isEmpty(this.pwd));
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void seteMoneyPayMax(String eMoneyPayMax) {
        this.eMoneyPayMax = eMoneyPayMax;
    }

    public EntityCartOrderAccountPay() {
        this.isLeftPay = false;
    }

    public EntityCartOrderAccountPay(boolean isLeftPay) {
        this();
        this.isLeftPay = isLeftPay;
    }
}
