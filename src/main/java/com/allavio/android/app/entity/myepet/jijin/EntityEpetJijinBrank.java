/*
 * Holds one leaderboard entry: a nickname, avatar, time and total income, each copied from the
 * JSON key of the same name. Parsing runs in the constructor, and the income getter returns
 * display markup instead of the raw value.
 */
package com.allavio.android.app.entity.myepet.jijin;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 排行榜基金数据填充类
 */
public class EntityEpetJijinBrank extends BasicEntity {

    /**
     * 用户昵称
     */
    private String friendName = "";
    /**
     * 用户头像
     */
    private String avatar = "";
    /**
     * 时间
     */
    private String time = "";
    /**
     * 收益总额
     */
    private String incomeTotal = "";

    public EntityEpetJijinBrank(JSONObject jsonObject) {
        this.FormatByJSON(jsonObject);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        // A null object leaves all four fields as "". Otherwise each missing key becomes ""
        // through optString.
        if (jsonObject != null) {
            this.setFriendName(jsonObject.optString("friendName"));
            this.setAvatar(jsonObject.optString("avatar"));
            this.setTime(jsonObject.optString("time"));
            this.setIncomeTotal(jsonObject.optString("incomeTotal"));
        }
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
        // Returns HTML text, not the stored number. For example, an incomeTotal of "12.5" gives
        // "收益：<font color='#F03E3E'>12.5</font>". There is no getter for the raw value.
        return "收益：<font color='#F03E3E'>" + incomeTotal + "</font>";
    }

    public void setIncomeTotal(String incomeTotal) {
        this.incomeTotal = incomeTotal;
    }

}
