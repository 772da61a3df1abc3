/*
 * Holds the member-centre profile: sign-in flag, bound phone and email, balances kept as strings,
 * pending order counts, unread messages and three web page URLs. Defaults apply only until
 * FormatByJSON runs. It then overwrites every field from the server object, after the base class
 * has parsed it. Because optString returns "" and optInt returns 0 for absent keys, a missing key
 * replaces its default rather than keeping it.
 */
package com.allavio.android.app.entity.myepet;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class EntityCenterInfo extends BasicEntity {
    /**
     * Defaults to true, but FormatByJSON sets it true only when "sign_status" is exactly 1; 0, 2
     * or an absent key all give false.
     */
    private boolean sign_status = true;
    private String phone = "";
    private String email = "";
    private String credits = "0";
    private String emoney = "0";
    private String leftmoney = "0";
    /**
     * These three URLs come from the nested "web_url" object after parsing; an absent "my_ask"
     * there leaves it "" and makes isEmpty report true.
     */
    private String my_ask = "http://wap.store.example/usr/myconsult.html";
    private String my_comment = "http://wap.store.example/api.html?cp=comment&m=user";
    private String my_daiyan= "http://wap.store.example/user/petsdy.html";
    private String avatar = "";
    private String username = "";
    private int waitpay = 0;
    private int waitget = 0;
    private int wait_rpnum = 0;
    private int unread_msg = 0;

    @Override
    public boolean isEmpty() {
        // Emptiness depends on my_ask alone, so a profile with balances and counts but no my_ask
        // URL still counts as empty.
        return TextUtils.isEmpty(my_ask);
    }

    @Override
    public void FormatByJSON(JSONObject data) {
        super.FormatByJSON(data);
        setSign(data.optInt("sign_status") == 1);
        setCredits(data.optString("credits"));
        setEmoney(data.optString("emoney"));
        setLeftmoney(data.optString("leftmoney"));
        // The phone number is read from the "bdmobilephone" key, which isBindPhone then tests.
        setPhone(data.optString("bdmobilephone"));
        setEmail(data.optString("email"));
        avatar = data.optString("avatar");
        username = data.optString("username");
        waitpay = data.optInt("waitpay");
        waitget = data.optInt("waitget");
        wait_rpnum = data.optInt("wait_rpnum");
        unread_msg = data.optInt("unread_msg");
        // All three URLs are read from the same "web_url" sub-object, one lookup per URL.
        setMy_ask(data.optJSONObject("web_url").optString("my_ask"));
        setMy_comment(data.optJSONObject("web_url").optString("my_comment"));
        setMy_daiyan(data.optJSONObject("web_url").optString("my_daiyan"));
    }

    /**
     * Clears only phone and email, so both isBindPhone and isBindEmail turn false; balances,
     * counts and URLs keep their values.
     */
    public final void setDefault(){
        this.phone = "";
        this.email = "";

    }

    public boolean isCanSign() {
        return sign_status;
    }

    public void setSign(boolean sign) {
        this.sign_status = sign;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * 绑定手机
     */
    public boolean isBindPhone() {
        // True for any non-empty phone; TextUtils.isEmpty treats null as empty, so a null phone
        // also gives false.
        return !TextUtils.isEmpty(this.phone);
    }

    /**
     * 绑定邮箱
     */
    public boolean isBindEmail() {
        return !TextUtils.isEmpty(this.email);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public String getEmoney() {
        return emoney;
    }

    public void setEmoney(String emoney) {
        this.emoney = emoney;
    }

    public String getLeftmoney() {
        return leftmoney;
    }

    public void setLeftmoney(String leftmoney) {
        this.leftmoney = leftmoney;
    }

    public String getMy_ask() {
        return my_ask;
    }

    public void setMy_ask(String my_ask) {
        this.my_ask = my_ask;
    }

    public String getMy_comment() {
        return my_comment;
    }

    public void setMy_comment(String my_comment) {
        this.my_comment = my_comment;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * 显示的用户名
     */
    public String getDisName() {
        return username;
    }

    /** 待付款订单数 */
    public int getWaitpay() {
        return waitpay;
    }

    /** 待收货订单数 */
    public int getWaitget() {
        return waitget;
    }

    /** 待评价订单数 */
    public int getWait_rpnum() {
        return wait_rpnum;
    }

    /** 未读消息数 */
    public int getUnread_msg() {
        return unread_msg;
    }

    public String getMy_daiyan() {
        return my_daiyan;
    }

    public void setMy_daiyan(String my_daiyan) {
        this.my_daiyan = my_daiyan;
    }
}
