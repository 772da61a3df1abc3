/*
 * Holds the data for the share-and-invite page: share link, image, title and description, a rules
 * link, an activity image and URL, an activity-visibility flag and the participant count. These
 * come from JSON in FormatByJSON. getPeoplenum turns the count into HTML text. The content field
 * is a fixed HTML sentence that parsing never changes and that has no setter.
 */
package com.allavio.android.app.entity.myepet.jijin;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 分享推荐页面独享
 */
public class EntityEpetJijinInvateMain extends BasicEntity {

    private String shareLink = "";
    private String shareImg = "";
    private String rulesLink = "";
    private String activityimg = "";
    /**
     * Read with optInt, so a missing or non-numeric "friendNum" gives 0.
     */
    private int friendNum = 0;
    private String shareTitle = "";
    private String activityUrl = "";
    private boolean isShowactivity = false;
    private String description = "";
    /**
     * Fixed HTML markup that is never read from JSON; getContent always returns this text.
     */
    private String content = "邀请好友加入Acme，好友每次消费会给好友带来订单金额<font color='#FC6E51'>1%</font>的收益哦~~";

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        // A null object leaves all fields at their defaults. Otherwise each missing key becomes ""
        // or 0.
        if (jsonObject != null) {
            //设置分享内容
            this.setShareLink(jsonObject.optString("shareLink"));
            this.setShareImg(jsonObject.optString("shareImg"));
            this.setRulesLink(jsonObject.optString("rulesLink"));
            // The JSON key is camel-case "activityImg", while the field and accessors use
            // lower-case "activityimg".
            this.setActivityimg(jsonObject.optString("activityImg"));
            //设置参与人数
            this.setFriendNum(jsonObject.optInt("friendNum"));
            //设置小标题
            this.setShareTitle(jsonObject.optString("shareTitle"));
            this.setActivityUrl(jsonObject.optString("activityUrl"));
            //设置是否显示
            this.setShowactivity(jsonObject.optInt("isShowactivity") == 1);
            this.setDescription(jsonObject.optString("description"));
        }
    }

    public String getPeoplenum() {
        // Builds HTML from the count. For 25 it returns "<font color='#FC6E51'>25</font>人正在参与",
        // and with no data it shows 0.
        return "<font color='#FC6E51'>" + this.getFriendNum() + "</font>人正在参与";
    }


    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getRulesLink() {
        return rulesLink;
    }

    public void setRulesLink(String rulesLink) {
        this.rulesLink = rulesLink;
    }

    public String getActivityimg() {
        return activityimg;
    }

    public void setActivityimg(String activityimg) {
        this.activityimg = activityimg;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public boolean isShowactivity() {
        return isShowactivity;
    }

    public void setShowactivity(boolean showactivity) {
        isShowactivity = showactivity;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }
}
