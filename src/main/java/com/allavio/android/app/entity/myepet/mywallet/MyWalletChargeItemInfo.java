/*
 * Represents one recharge option. It is either a tier parsed from JSON (type 0) or the
 * custom-amount placeholder (type 1). For a tier, the pay amount realValue is the recharge divided
 * by the rebate rate; the placeholder's values start at 0 and are filled in later. getRealMoney
 * prices any amount against this option.
 */
package com.allavio.android.app.entity.myepet.mywallet;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class MyWalletChargeItemInfo extends BasicEntity {


    /**
     * 充值金额
     */
    private float recharge = 0.00f;

    /**
     * 返利金额实际支付金额
     */
    private float realValue = 0.00f;

    /**
     * 充值倍率
     */
    private float rebate = 0.00f;

    /**
     * 提示信息
     */
    private String tip = "";

    /**
     * 商品布局类型
     * 0--普通的list Item
     * 1--自定义金额item
     */

    private int type = 0;

    public MyWalletChargeItemInfo(JSONObject json) {
        this.setType(0);
        if (null != json) {
            // optInt drops any fractional part, so a recharge of 99.5 becomes 99.
            setRecharge(json.optInt("recharge"));
            setRebate(json.optString("rebate"));
            setTip(json.optString("tip"));
            // Recharge and rebate must both be set before this division. For recharge 100 and
            // rebate "1.25", realValue is 80, while a missing or non-positive rebate makes
            // realValue equal the recharge.
            if (rebate > 0) {
                setRealValue(recharge / rebate);
            } else {
                setRealValue(this.getRecharge());
            }
        }
    }

    public MyWalletChargeItemInfo(String customTip) {
        this.setType(1);
        setTip(customTip);
        setRecharge(0);
        setRealValue(0);
    }

    /**
     * At or above the recharge, the amount over it is added to realValue: with recharge 100 and
     * realValue 80, entering 300 gives 300 - 100 + 80 = 280. Below the recharge, the option's own
     * recharge is returned, not the input.
     */
    public float getRealMoney(float money) {
        //输入的值不小于指定的数值时，返回支持额度+现金支持
        if (money >= recharge) {
            return money - recharge + getRealValue();
        }
        //否则直接返回
        return recharge;
    }

    public float getRealValue() {
        return realValue;
    }

    public float getRebate() {
        return rebate;
    }

    public float getRecharge() {
        return recharge;
    }

    public String getTip() {
        return tip;
    }

    public int getType() {
        return type;
    }

    public void setRealValue(float realValue) {
        this.realValue = realValue;
    }

    public void setRebate(String rebate) {
        // Empty text leaves rebate at 0; any other text must be numeric for Float.valueOf to parse
        // it.
        if (!TextUtils.isEmpty(rebate)) {
            this.rebate = Float.valueOf(rebate);
        }
    }

    public void setRecharge(float recharge) {
        this.recharge = recharge;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The string form is the tip, which for the custom entry is whatever setCustomValue last
        // stored.
        return tip;
    }
}
