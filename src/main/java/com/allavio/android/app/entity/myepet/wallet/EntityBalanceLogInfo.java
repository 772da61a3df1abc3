/*
 * Holds one balance change entry: remark, change amount, resulting balance, operator and time. The
 * fields are public and hold raw strings. getAmount, getTemporary and getActer return them wrapped
 * in labeled font tags for display.
 */
package com.allavio.android.app.entity.myepet.wallet;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityBalanceLogInfo  extends BasicEntity {
    //备注
    public String remark;
    //变动金额
    public String amount;
    //余额
    public String temporary;
    //操作用户
    public String acter;
    //操作时间
    public String acttime;

    /**
     * Every field starts empty, so these getters return only their label and empty tags on a fresh
     * entry.
     */
    public EntityBalanceLogInfo() {
        super();
        this.remark = "";
        this.amount = "";
        this.temporary = "";
        this.acter = "";
        this.acttime = "";
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAmount() {
        return "变动金额：<font color='#FC6E51'>"+amount+"</font>";
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTemporary(){
        return "余额：<font color='#999999'>"+temporary+"</font>";
    }
    public void setTemporary(String temporary) {
        this.temporary = temporary;
    }

    public String getActer() {
        return "操作用户：<font color='#999999'>"+acter+"</font>";
    }

    public void setActer(String acter) {
        this.acter = acter;
    }

    /**
     * Unlike the wrapped getters, this returns the raw time string.
     */
    public String getActtime() {
        return acttime;
    }

    public void setActtime(String acttime) {
        this.acttime = acttime;
    }
}
