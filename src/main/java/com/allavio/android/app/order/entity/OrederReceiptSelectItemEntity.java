/*
 * Holds one invoice-title choice, parsed from JSON into name, value, mobile, company and identity
 * code, plus a checked flag stored through the base class's setCheck. There is no JSON
 * constructor, so after creating an instance the caller has to call FormatByJSON itself.
 */
package com.allavio.android.app.order.entity;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 订单发票参数:抬头选项(个人/单位)
 */
public class OrederReceiptSelectItemEntity extends BasicEntity {
    private String name = "";
    private String value = "";
    private String mobile = "";
    private String company = "";
    private String identity_code = "";

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if (json == null) {
            return;
        }
        name = json.optString("name");
        value = json.optString("value");
        mobile = json.optString("mobile");
        company = json.optString("company");
        identity_code = json.optString("identity_code");
        // Only an integer 1 marks the item as selected; a missing key gives optInt's 0 and so
        // false.
        setCheck(1 == json.optInt("checked"));
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCompany() {
        return company;
    }

    public String getIdentity_code() {
        return identity_code;
    }
}
