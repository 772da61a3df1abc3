/*
 * Holds one review: author details as strings with defaults, an optional list of photo strings,
 * and getPointRes, which turns the point string into one of five rating icons. Nothing here parses
 * JSON; the appraisal entity fills it through fastjson and then sets the photos itself. toString
 * gives only a label and the content.
 */
package com.allavio.android.app.entity.goods.detial.reply;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;

import java.util.List;

public class EntityGoodsDetialReply extends BasicEntity {
    private String rid = "";
    private String content = "";
    private String pubtime = "";
    /**
     * Default "5", so a review with no rating set gets the five-point icon.
     */
    private String point = "5";
    private String credits = "";
    private String reply = "";
    private String emoney = "";
    private String avatar = "";
    private String disname = "";
    private String starurl = "";
    /**
     * Default group title text, kept until setGroup_title replaces it.
     */
    private String group_title = "铜牌用户";
    private String group_icon = "";

    public String getGroup_title() {
        return group_title;
    }

    public void setGroup_title(String group_title) {
        this.group_title = group_title;
    }

    public String getGroup_icon() {
        return group_icon;
    }

    public void setGroup_icon(String group_icon) {
        this.group_icon = group_icon;
    }

    public String getPettype_name() {
        return pettype_name;
    }

    public void setPettype_name(String pettype_name) {
        this.pettype_name = pettype_name;
    }

    public String getReg_days() {
        return reg_days;
    }

    public void setReg_days(String reg_days) {
        this.reg_days = reg_days;
    }

    public String getReply_detial() {
        return reply_detial;
    }

    public void setReply_detial(String reply_detial) {
        this.reply_detial = reply_detial;
    }

    /**
     * These fields are declared below their accessors; in Java the placement has no effect.
     */
    private String pettype_name = "";
    private String reg_days = "";
    private String reply_detial = "";
    private String join_time = "";

    //晒单记录图片
    private List<String> photos = null;

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    @Override
    public String toString() {
        return "评论内容：" + content;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPubtime() {
        return pubtime;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    public String getPoint() {
        return point;
    }

    /**
     * Parses point with Integer.valueOf and maps 1 through 5 to the matching icon, so "3" gives
     * ico_point_3. Any other whole number, such as "0" or "7", falls through to the five-point
     * icon. A null, decimal or non-numeric string such as "4.5" throws NumberFormatException.
     */
    public int getPointRes() {
        int point_int = Integer.valueOf(point);
        switch (point_int) {
            case 1:
                return R.drawable.ico_point_1;
            case 2:
                return R.drawable.ico_point_2;
            case 3:
                return R.drawable.ico_point_3;
            case 4:
                return R.drawable.ico_point_4;
            case 5:
                return R.drawable.ico_point_5;
        }
        // Fallback for whole numbers outside 1 to 5; the default point of "5" leads to this same
        // icon.
        return R.drawable.ico_point_5;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getEmoney() {
        return emoney;
    }

    public void setEmoney(String emoney) {
        this.emoney = emoney;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDisname() {
        return disname;
    }

    public void setDisname(String disname) {
        this.disname = disname;
    }

    public String getStarurl() {
        return starurl;
    }

    public void setStarurl(String starurl) {
        this.starurl = starurl;
    }

    public String getJoin_time() {
        return join_time;
    }

    public void setJoin_time(String join_time) {
        this.join_time = join_time;
    }
}
