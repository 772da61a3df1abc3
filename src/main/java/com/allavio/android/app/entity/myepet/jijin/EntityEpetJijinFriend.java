/*
 * Holds one friend-contribution row: a user id, nickname, avatar, time, income total and order
 * total. All of them come from the JSON keys of the same names during construction. The income
 * getter wraps its value in display markup, while the other getters return the stored text
 * unchanged.
 */
package com.allavio.android.app.entity.myepet.jijin;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 好友贡献实体类
 */

public class EntityEpetJijinFriend extends BasicEntity {

    private String uid = "";
    private String friendName = "";
    private String avatar = "";
    private String time = "";
    private String incomeTotal = "";
    private String orderTotal = "";

    public EntityEpetJijinFriend(JSONObject jsonObject) {
        this.FormatByJSON(jsonObject);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        // A null object leaves every field as "". Otherwise each missing key becomes "" through
        // optString.
        if (jsonObject != null) {
            this.setUid(jsonObject.optString("uid"));
            this.setFriendName(jsonObject.optString("friendName"));
            this.setAvatar(jsonObject.optString("avatar"));
            this.setTime(jsonObject.optString("time"));
            this.setIncomeTotal(jsonObject.optString("incomeTotal"));
            this.setOrderTotal(jsonObject.optString("orderTotal"));
        }
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIncomeTotal() {
        // Returns HTML text with a contribution label, not the raw value. For example, "3.20"
        // gives "贡献：<font color='#F03E3E'>3.20</font>". No getter returns the stored number alone.
        return "贡献：<font color='#F03E3E'>" + incomeTotal + "</font>";
    }

    public void setIncomeTotal(String incomeTotal) {
        this.incomeTotal = incomeTotal;
    }

    public String getOrderTotal() {
        // Unlike the income total, this value is returned without any markup.
        return orderTotal;
    }

    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }

}
