/*
 * Holds the data for the friend fund main page, filled from one JSON object. FormatByJSON copies
 * each key into its field through the setters, turns the 0/1 integer flags into booleans, and
 * hands the nested "friendFirst" object to the embedded dynamic entity. Two getters return display
 * text with HTML font markup wrapped around the stored value rather than the raw value.
 */
package com.allavio.android.app.entity.myepet.jijin;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 好友基金主页信息
 */
public class EntityEpetJijinMain extends BasicEntity {
    private String my_income = "";
    private String friendNum = "";
    private String bindFriend = "";
    /**
     * The non-empty defaults of title, link and tipLink only last until FormatByJSON runs:
     * optString returns "" for a missing key, so parsing a response without these keys empties
     * them.
     */
    private String title = "什么是好友基金计划";
    private String link = "http://wap.store.example/main.html?do=introduce";
    private String tipLink = "http://wap.store.example/friend/main.html?do=Rules";
    private boolean isFirst = false;
    private boolean isAbleInvite = false;
    private String isAbleInviteTip = "";
    private boolean isAbleBind = false;
    private String isAbleBindTip = "";
    /**
     * Created eagerly so the getter has an instance before any parsing; there is no setter, so
     * FormatByJSON fills this same object in place.
     */
    private EntityEpetJijinDongtai jijinDongtai = new EntityEpetJijinDongtai();

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if (json != null) {
            setMy_income(json.optString("my_income"));
            setFriendNum(json.optString("friendNum"));
            setBindFriend(json.optString("bindFriend"));
            setTitle(json.optString("title"));
            setLink(json.optString("link"));
            setTipLink(json.optString("tipLink"));
            // optInt yields 0 for a missing or non-numeric value, so each flag is true only for
            // exactly 1; for example "is_first": 2 gives false.
            setIsFirst(json.optInt("is_first") == 1);
            setIsAbleInvite(json.optInt("isAbleInvite") == 1);
            setIsAbleInviteTip(json.optString("isAbleInviteTip"));
            setIsAbleBind(json.optInt("isAbleBind") == 1);
            setIsAbleBindTip(json.optString("isAbleBindTip"));

            // The nested object is parsed only when the key exists; optJSONObject gives null if
            // the value is not a JSON object.
            if (json.has("friendFirst") && jijinDongtai != null) {
                jijinDongtai.FormatByJSON(json.optJSONObject("friendFirst"));
            }
        }
    }

    public String getMy_income() {
        // For example, a stored income of "12.5" returns 我的收益 <font color='#F03E3E'>¥12.5</font>,
        // so the caller must render it as HTML.
        return "我的收益 <font color='#F03E3E'>¥" + my_income + "</font>";
    }

    public void setMy_income(String my_income) {
        this.my_income = my_income;
    }

    public String getFriendNum() {
        // For example, a stored count of "3" returns "我的好友 (3)".
        return "我的好友 (" + friendNum + ")";
    }

    public void setFriendNum(String friendNum) {
        this.friendNum = friendNum;
    }

    public String getBindFriend() {
        return bindFriend;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTipLink() {
        return tipLink;
    }

    public void setTipLink(String tipLink) {
        this.tipLink = tipLink;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setIsFirst(boolean is_first) {
        this.isFirst = is_first;
    }

    public boolean isAbleInvite() {
        return isAbleInvite;
    }

    public void setIsAbleInvite(boolean isAbleInvite) {
        this.isAbleInvite = isAbleInvite;
    }

    public String getIsAbleInviteTip() {
        return isAbleInviteTip;
    }

    public void setIsAbleInviteTip(String isAbleInviteTip) {
        this.isAbleInviteTip = isAbleInviteTip;
    }

    public boolean isAbleBind() {
        return isAbleBind;
    }

    public void setIsAbleBind(boolean isAbleBind) {
        this.isAbleBind = isAbleBind;
    }

    public String getIsAbleBindTip() {
        return isAbleBindTip;
    }

    public void setIsAbleBindTip(String isAbleBindTip) {
        this.isAbleBindTip = isAbleBindTip;
    }

    public void setBindFriend(String bindFriend) {
        this.bindFriend = bindFriend;
    }

    public EntityEpetJijinDongtai getJijinDongtai() {
        return jijinDongtai;
    }
}
