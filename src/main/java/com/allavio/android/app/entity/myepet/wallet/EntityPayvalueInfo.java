/*
 * Describes one top-up option: the amount to recharge, a rebate factor and a tip. It is parsed
 * from JSON like the sample above, or built as a placeholder that carries only a tip. FormatByJSON
 * derives realValue from recharge and rebate, and getRealMoney uses it to turn an entered payment
 * into the credited amount.
 */
package com.allavio.android.app.entity.myepet.wallet;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/*
"tip": "微信充值赠送金币",
"rebate": "0.5",
"recharge": 200
*/
public class EntityPayvalueInfo extends BasicEntity {
    private String tip = "";
    /**
     * Stays 1.0 when the JSON has no rebate text, so realValue then equals recharge.
     */
    private float rebate = 1.0F;
    private float recharge;
    //真实价格
    private float realValue;
    private int type;

    public EntityPayvalueInfo(JSONObject jsonObject) {
        super();
        setType(0);
        this.FormatByJSON(jsonObject);
    }
    /**
     * Type 1 marks the text-only option; recharge and realValue are 0.
     */
    public EntityPayvalueInfo(String tip) {
        super();
        setType(1);
        setTip(tip);
        setRecharge(0);
        setRealValue(0);
    }
    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if(null == jsonObject)
            return;
        this.setTip(jsonObject.optString("tip"));
        this.setRebate(jsonObject.optString("rebate"));
        this.setRecharge(jsonObject.optInt("recharge"));
        // Sample: recharge 200 and rebate "0.5" give realValue 400. A rebate of 0 or below falls
        // back to recharge so that nothing is divided by it.
        if(rebate > 0) {
            setRealValue(recharge / rebate);
        }else {
            setRealValue(getRecharge());
        }
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public float getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        if(!TextUtils.isEmpty(rebate)){
            // Non-numeric text makes Float.parseFloat throw NumberFormatException out of this
            // method.
            this.rebate = Float.parseFloat(rebate);
        }
    }

    public float getRecharge() {
        return recharge;
    }

    public void setRecharge(float recharge) {
        this.recharge = recharge;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 获取真实充值的金额
     * */
    public float getRealMoney(float payValue){
        // With recharge 200 and realValue 400, paying 250 gives 250 - 200 + 400 = 450, while
        // paying 150 returns the recharge of 200.
        if(payValue >= recharge){
            return payValue  - recharge+ getRealValue();
        }else{
            return recharge;
        }
    }

    public float getRealValue() {
        return realValue;
    }

    public void setRealValue(float realValue) {
        this.realValue = realValue;
    }
}
