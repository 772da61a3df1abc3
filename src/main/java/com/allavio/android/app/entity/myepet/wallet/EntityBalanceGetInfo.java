/*
 * Represents one withdrawal record: id, time, status, amount, account holder, account number,
 * method and a deletable flag, as in the sample JSON above the class. getState, getMoney and
 * toString return HTML fragments with each value inside a colored font tag. The raw status and
 * amount therefore cannot be read through getters.
 */
package com.allavio.android.app.entity.myepet.wallet;

import com.allavio.android.app.base.basic.BasicEntity;

//"id": "1",
//"addtime": "提现时间",
//"state": "提现状态",
//"money": "100.00",
//"realname": "22",
//"bank_code": "1",
//"drawtype": "支付宝",
//"candel": 1
public class EntityBalanceGetInfo extends BasicEntity {
    //提现id
    private String id;
    //提现时间
    private String addtime;
    //提现状态
    private String state;
    //用户
    private String realname;
    //账户
    private String bank_code;
    //提现方式
    private String drawtype;
    //提现金额
    private String money;
    //是否可删除
    private int candel;

    /**
     * All strings start empty and candel starts at 0.
     */
    public EntityBalanceGetInfo() {
        this.id = "";
        this.addtime = "";
        this.state = "";
        this.money = "";
        this.realname = "";
        this.bank_code = "";
        this.drawtype = "";
        this.candel = 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    /**
     * Example: state "done" becomes 处理状态：<font color='#FC6E51'>done</font>.
     */
    public String getState() {
        return "处理状态：<font color='#FC6E51'>"+state+"</font>";
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public String getDrawtype() {
        return drawtype;
    }

    public void setDrawtype(String drawtype) {
        this.drawtype = drawtype;
    }

    /**
     * Wraps the stored amount the same way as getState, so "100.00" comes back inside the font tag
     * after its label.
     */
    public String getMoney() {
        return "提现金额：<font color='#FC6E51'>"+money+"</font>";
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getCandel() {
        return candel;
    }

    public void setCandel(int candel) {
        this.candel = candel;
    }
    @Override
    public String toString() {
        // Puts realname in brackets and bank_code after a non-breaking space entity, each colored,
        // to form the account line.
        return "提现账户：【<font color='#FC6E51'>"+ realname+"</font>】&nbsp;<font color='#FC6E51'>"+bank_code+"</font>";
    }
}
