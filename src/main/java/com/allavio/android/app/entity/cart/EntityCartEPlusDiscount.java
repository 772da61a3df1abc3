/*
 * Holds one discount offer read from JSON: a type, an integer youhui value, a label, a remaining
 * amount and a discount rate. getDiscount(float) works out the reduced amount, capped at the
 * remaining amount, and isEmpty reports whether the offer has a positive rate.
 */
package com.allavio.android.app.entity.cart;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import java.math.BigDecimal;

import org.json.JSONObject;

import app.util.StringUtils;

public class EntityCartEPlusDiscount extends BasicEntity {
    private String type = "";

    private int youhui = 0;
    private String label = "";
    private float left_amount = 0, discount = 0;

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if (json != null) {
            setType(json.optString("type"));
            setYouhui(json.optInt("youhui"));
            setLabel(json.optString("label"));
            // This string parse accepts only digit-only text and otherwise uses "0.0". The
            // optDouble reads two lines below run afterwards, and their results are the values
            // that remain.
            setLeft_amount(Float.parseFloat(!TextUtils.isEmpty(json.optString("left_amount")) && StringUtils.isDigits(json.optString("left_amount")) ? json.optString("left_amount") : "0.0"));
            setDiscount(Float.parseFloat(!TextUtils.isEmpty(json.optString("discount")) && StringUtils.isDigits(json.optString("discount")) ? json.optString("discount") : "0.0"));
            // optDouble without a default returns NaN for a missing or non-numeric key, and
            // getDiscount checks for NaN.
            setLeft_amount((float) json.optDouble("left_amount"));
            setDiscount((float) json.optDouble("discount"));
        }
    }

    /**
     * Applies the rate to at most left_amount and returns that amount minus amount times rate,
     * rounded half-up to two decimals. With icount 100, left_amount 50 and discount 0.8, temp is
     * 50 and the result is 50 minus 40, which is 10.00; with icount 30 the same rate gives 6.00.
     * Returns 0 when either stored value is NaN.
     */
    public float getDiscount(float icount) {
        if (Float.isNaN(left_amount) || Float.isNaN(discount)) {
            return 0;
        }
        float temp = icount > left_amount ? left_amount : icount;
        return new BigDecimal(temp - discount * temp).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public float getDiscount() {
        return discount;
    }

    public String getLabel() {
        return label;
    }

    public float getLeft_amount() {
        return left_amount;
    }

    public String getType() {
        return type;
    }

    public int getYouhui() {
        return youhui;
    }

    /**
     * A NaN or non-positive rate counts as empty, because NaN > 0 is false.
     */
    @Override
    public boolean isEmpty() {
        return discount > 0 ? false : true;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLeft_amount(float left_amount) {
        this.left_amount = left_amount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYouhui(int youhui) {
        this.youhui = youhui;
    }

    @Override
    public String toString() {
        return "EntityCartEPlusDiscount{" +
                "type='" + type + '\'' +
                ", youhui=" + youhui +
                ", label='" + label + '\'' +
                ", left_amount=" + left_amount +
                ", discount=" + discount +
                '}';
    }
}
