/*
 * Models one wallet history row of five kinds (balance, e-money, score, cash withdrawal, red
 * packet) and renders it as HTML font markup for display. The caller picks a formatXxx method,
 * which sets type and copies only the JSON keys that kind uses, leaving the other fields at their
 * empty defaults. toString then dispatches on type to the matching toXxxRecord. Red-packet rows
 * are not handled by toString and are instead shown in two columns built by toRedPacketTitle and
 * toRedPacketContent.
 */
package com.allavio.android.app.entity.myepet.mywallet;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class MyWalletRecordsInfo extends BasicEntity {

    /**
     * Stays 0 until a formatXxx call sets it to one of the RECORD_TYPE_ values below.
     */
    private int type = 0;
    private String id = "";//记录id
    private String number = "";//变动金额
    private String total = "";//总余额
    private String username = "";//操作用户
    private String addtime = "";//添加时间
    private String endtime = "";//结束时间
    private String stateName = "";//订单状态
    private String typeName = "";//变动类型
    private String account = "";//提现账号
    private String accoutName = "";//提现账户
    private String remark = "";//记录说明

    /**
     * These are instance fields, but their initializers are constant expressions, so toString can
     * use them as switch labels. The values must stay distinct.
     */
    public final int RECORD_TYPE_BALANCE = 1;//余额
    public final int RECORD_TYPE_EMONEY = 2;//e币
    public final int RECORD_TYPE_SCORE = 3;//积分
    public final int RECORD_TYPE_CASH = 4;//提现
    public final int RECORD_TYPE_RED_PACKET = 5;//红包

    public MyWalletRecordsInfo() {
        super();
    }

    /**
     * For balance rows, the running total comes from "temporary" and the acting user from "acter".
     * id, typeName and the cash fields are left untouched.
     */
    public MyWalletRecordsInfo formatBalanceRecord(final JSONObject jsonObject) {
        setType(RECORD_TYPE_BALANCE);
        setNumber(jsonObject.optString("amount"));
        setTotal(jsonObject.optString("temporary"));
        setUsername(jsonObject.optString("acter"));
        setAddtime(jsonObject.optString("acttime"));
        setRemark(jsonObject.optString("remark"));
        return this;
    }

    /**
     * Puts the payee name into username and the withdrawal method into accoutName. stateName takes
     * the "state" string exactly as sent.
     */
    public MyWalletRecordsInfo formatCashRecord(final JSONObject jsonObject) {
        setType(RECORD_TYPE_CASH);
        setId(jsonObject.optString("id"));
        setUsername(jsonObject.optString("realname"));
        setAccoutName(jsonObject.optString("drawtype"));
        setAccount(jsonObject.optString("bank_code"));
        setNumber(jsonObject.optString("money"));
        setAddtime(jsonObject.optString("addtime"));
        setStateName(jsonObject.optString("state"));
        return this;
    }

    /**
     * E-money rows read the change amount from "amount" and put the change kind into typeName.
     */
    public MyWalletRecordsInfo formatEoneyRecord(final JSONObject jsonObject) {
        setType(RECORD_TYPE_EMONEY);
        setNumber(jsonObject.optString("amount"));
        setTypeName(jsonObject.optString("type"));
        setAddtime(jsonObject.optString("acttime"));
        setRemark(jsonObject.optString("remark"));
        return this;
    }
    /**
     * Here addtime is the receive time ("gettime") and endtime is the expiry ("life_end"). Only
     * this method sets endtime.
     */
    public MyWalletRecordsInfo formatRedPacket(final JSONObject jsonObject){
        setType(RECORD_TYPE_RED_PACKET);
        setNumber(jsonObject.optString("money"));
        setTypeName(jsonObject.optString("type"));
        setAddtime(jsonObject.optString("gettime"));
        setEndtime(jsonObject.optString("life_end"));
        setRemark(jsonObject.optString("remark"));
        return this;
    }

    /**
     * Score rows take the change amount from "credits" rather than "amount".
     */
    public MyWalletRecordsInfo formatScoreRecord(final JSONObject jsonObject) {
        setType(RECORD_TYPE_SCORE);
        setNumber(jsonObject.optString("credits"));
        setTypeName(jsonObject.optString("type"));
        setAddtime(jsonObject.optString("acttime"));
        setRemark(jsonObject.optString("remark"));
        return this;
    }

    public String getAccount() {
        return account;
    }

    public String getAccoutName() {
        return accoutName;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getRemark() {
        return remark;
    }

    public String getStateName() {
        return stateName;
    }

    public String getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUsername() {
        return username;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccoutName(String accoutName) {
        this.accoutName = accoutName;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Each line is a grey label, a full-width space and the value, joined by <br/>, with the
     * amount shown in red. The last line is the remark alone in grey, with no label.
     */
    public String toBalanceRecord() {
        String result = "<font color='#999999'>变动金额</font>　<font color='#F03E3E'>" + getNumber() + "</font><br/>";
        result += "<font color='#999999'>流　　水</font>　" + getTotal() + "<br/>";
        result += "<font color='#999999'>操作用户</font>　" + getUsername() + "<br/>";
        result += "<font color='#999999'>操作时间</font>　" + getAddtime() + "<br/>";
        result += "<font color='#999999'>" + getRemark() + "</font>";
        return result;
    }

    /**
     * Four label lines. The last has no trailing <br/>, so the result ends on the time value.
     */
    public String toCashRecord() {
        String result = "<font color='#999999'>提现账号</font>　" + getAccount() + "<br/>";
        result += "<font color='#999999'>提取账户</font>　" + getUsername() + "<br/>";
        result += "<font color='#999999'>处理状态</font>　" + getStateName() + "<br/>";
        result += "<font color='#999999'>添加时间</font>　" + getAddtime();
        return result;
    }

    /**
     * Same layout as toScoreRecord. The two differ only in which formatXxx call filled the fields.
     */
    public String toEmoneyRecord() {
        String result = "<font color='#999999'>变动数量</font>　<font color='#F03E3E'>" + getNumber() + "</font><br/>";
        result += "<font color='#999999'>变动类型</font>　" + getTypeName() + "<br/>";
        result += "<font color='#999999'>生成时间</font>　" + getAddtime() + "<br/>";
        result += "<font color='#999999'>记录说明</font>　" + getRemark();
        return result;
    }

    /**
     * Emits the five values one per line, in the same order as the labels from toRedPacketTitle
     * (amount, type, receive time, validity, remark). The two strings then line up row by row when
     * shown side by side, so change both together.
     */
    public String toRedPacketContent(){
        String result = "<font color='#F03E3E'>" + getNumber() + "</font><br/>";
        result+=getTypeName()+"<br/>"+getAddtime()+"<br/>"+getEndtime()+"<br/>"+getRemark();
        return result;
    }
    public String toRedPacketTitle(){
        return "<font color='#999999'>红包金额</font><br/>"
                +"<font color='#999999'>获取类型</font><br/>"
                +"<font color='#999999'>获取时间</font><br/>"
                +"<font color='#999999'>有效时间</font><br/>"
                +"<font color='#999999'>记录说明</font>";
    }
    public String toScoreRecord() {
        String result = "<font color='#999999'>变动数量</font>　<font color='#F03E3E'>" + getNumber() + "</font><br/>";
        result += "<font color='#999999'>变动类型</font>　" + getTypeName() + "<br/>";
        result += "<font color='#999999'>生成时间</font>　" + getAddtime() + "<br/>";
        result += "<font color='#999999'>记录说明</font>　" + getRemark();
        return result;
    }

    @Override
    public String toString() {
        // Type 0 (no format call) and RECORD_TYPE_RED_PACKET have no case, so they fall through to
        // the fixed fallback text below.
        switch (getType()) {
            case RECORD_TYPE_CASH:
                return toCashRecord();
            case RECORD_TYPE_EMONEY:
                return toEmoneyRecord();
            case RECORD_TYPE_SCORE:
                return toScoreRecord();
            case RECORD_TYPE_BALANCE:
                return toBalanceRecord();
        }
        return "如果出现这行字,请侮辱开发者！";
    }
}
