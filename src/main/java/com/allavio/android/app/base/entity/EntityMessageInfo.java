/*
 * Mutable holder for one message category; every string field starts as "", so a value never set
 * reads as empty rather than null. The badge carries the unread count as text. ClickInfo resets it
 * to "" rather than "0", so a cleared category and one that never had a count look the same.
 */
package com.allavio.android.app.base.entity;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * 消息中心的一条消息分类，badge 为未读数
 */
public class EntityMessageInfo extends BasicEntity {

    /**
     * Setters store whatever they receive, including null, so the empty-string defaults only hold
     * until a setter passes null.
     */
    private String cid = "";
    private String name = "";
    private String icon = "";
    /**
     * Unread count as text; an empty value means no unread messages, which is also its state after
     * ClickInfo.
     */
    private String badge = "";
    private String pubtime = "";
    private String tip = "";
    private String target = "";
    private String url = "";
    private String headImg = "";

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getPubtime() {
        return pubtime;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * 点击后未读数清零
     */
    public void ClickInfo() {
        badge = "";
    }

}
