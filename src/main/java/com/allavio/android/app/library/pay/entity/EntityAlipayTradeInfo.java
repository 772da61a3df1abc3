/*
 * Carries one signed string for a trade, parsed from JSON after the base class has done its own
 * parsing.
 */
package com.allavio.android.app.library.pay.entity;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 支付宝-- 交易凭证
 */
public class EntityAlipayTradeInfo extends BasicEntity {
    private String signed = "";

    public EntityAlipayTradeInfo(JSONObject info) {
        super();
        FormatByJSON(info);
    }

    /**
     * 数据转实体类
     */
    @Override
    public void FormatByJSON(JSONObject object) {
        super.FormatByJSON(object);
        // A null object leaves signed at "", and an absent key is stored as "" by optString.
        if (null != object) {
            setSigned(object.optString("signed"));
        }
    }

    public String getSigned() {
        return signed;
    }

    public void setSigned(String signed) {
        this.signed = signed;
    }

}
