package com.allavio.android.app.entity.myepet.main;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * Header card of the main profile page, tagged with item type 10. Its defaults show the logged-out
 * text until setters supply real values. The VIP and plus sub-objects are created eagerly and
 * filled in place from the parent JSON through setVip and setPlus. Binding checks test the phone
 * and email strings.
 */
public class MyepetMainHeaderInfo extends BasicEntity {
    private String avatar = "";
    /**
     * Both username and grouptitle show the logged-out placeholder until replaced, so an unfilled
     * header still renders text.
     */
    private String username = "未登录";
    private String grouptitle = "未登录";
    private String group_icon = "";
    private String pettype = "";
    private String bdmobilephone = "";
    private String email = "";

    private String top_img = "";

    /**
     * Never null; setVip and setPlus parse into these same instances instead of replacing them.
     */
    private MyepetMainHeaderVipInfo vip = new MyepetMainHeaderVipInfo();
    private MyepetMainHeaderPlusInfo plus = new MyepetMainHeaderPlusInfo();

    private int unred_msg;

    private boolean isLogined = false;

    /**
     * Item type 10 tags this entity in lists of mixed entities. Field initializers, including the
     * later show_sign and signed, run before this body.
     */
    public MyepetMainHeaderInfo() {
        setItemType(10);
    }

    /**
     * Both default to 0 and change only through their setters.
     */
    private int show_sign = 0;
    private int signed = 0;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getGrouptitle() {
        return grouptitle;
    }

    public void setGrouptitle(String grouptitle) {
        this.grouptitle = grouptitle;
    }

    public String getGroup_icon() {
        return group_icon;
    }

    public void setGroup_icon(String group_icon) {
        this.group_icon = group_icon;
    }

    public String getPettype() {
        return pettype;
    }

    public void setPettype(String pettype) {
        this.pettype = pettype;
    }

    public String getBdmobilephone() {
        return bdmobilephone;
    }

    public void setBdmobilephone(String bdmobilephone) {
        this.bdmobilephone = bdmobilephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTop_img() {
        return top_img;
    }

    public void setTop_img(String top_img) {
        this.top_img = top_img;
    }

    public MyepetMainHeaderVipInfo getVip() {
        return vip;
    }

    /**
     * Takes the parent object, not the "vip" object. A null parent leaves vip unchanged; a missing
     * "vip" key passes null, which the VIP parser ignores.
     */
    public void setVip(JSONObject data){
        if(data!=null) {
            this.vip.FormatByJSON(data.optJSONObject("vip"));
        }
    }

    public MyepetMainHeaderPlusInfo getPlus() {
        return plus;
    }

    /**
     * Same pattern as setVip with the "plus" key; the plus parser also ignores null.
     */
    public void setPlus(JSONObject data){
        if(data!=null) {
            this.plus.FormatByJSON(data.optJSONObject("plus"));
        }
    }

    public int getUnred_msg() {
        return unred_msg;
    }

    public void setUnred_msg(int unred_msg) {
        this.unred_msg = unred_msg;
    }

    public boolean isLogined() {
        return isLogined;
    }

    public void setLogined(boolean logined) {
        isLogined = logined;
    }

    public int getShow_sign() {
        return show_sign;
    }

    public void setShow_sign(int show_sign) {
        this.show_sign = show_sign;
    }

    public int getSigned() {
        return signed;
    }

    public void setSigned(int signed) {
        this.signed = signed;
    }

    /**
     * 绑定手机
     */
    public boolean isBindPhone() {
        // Binding is judged from bdmobilephone; an empty or null value means unbound.
        return !TextUtils.isEmpty(this.bdmobilephone);
    }

    /**
     * 绑定邮箱
     */
    public boolean isBindEmail() {
        // Binding is judged from email; an empty or null value means unbound.
        return !TextUtils.isEmpty(this.email);
    }

}
