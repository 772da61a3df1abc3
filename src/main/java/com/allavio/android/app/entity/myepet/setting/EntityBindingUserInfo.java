/*
 * Plain holder for a bound user's name, ids and other profile strings, all of which start empty.
 * getTip is the only derived value: it joins the order and coupon figures into one display line.
 */
package com.allavio.android.app.entity.myepet.setting;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityBindingUserInfo extends BasicEntity {
    private String name;
    private String uid;
    private String ac_id;
    private String createtime;
    private String pt_name;
    private String avatar;
    private String cash;
    private String order;

    /**
     * Every field starts as "", so a getter returns null only if a setter was given null.
     */
    public EntityBindingUserInfo() {
        this.name = "";
        this.uid = "";
        this.ac_id = "";
        this.createtime = "";
        this.pt_name = "";
        this.avatar = "";
        this.cash = "";
        this.order = "";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAc_id() {
        return ac_id;
    }

    public void setAc_id(String ac_id) {
        this.ac_id = ac_id;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getPt_name() {
        return pt_name;
    }

    public void setPt_name(String pt_name) {
        this.pt_name = pt_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
    /**
     * Built from the raw strings: order "3" and cash "10" give "订单：3  代金券：10", with two spaces
     * between the parts.
     */
    public String getTip() {
        return "订单："+getOrder()+"  代金券："+getCash();
    }
}
