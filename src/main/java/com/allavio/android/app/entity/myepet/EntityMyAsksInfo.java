/*
 * Plain holder for one user question and its reply, stored as public string fields with matching
 * getters and setters. Nothing here parses or checks the values. Because the fields are public,
 * code can also write them directly without going through the setters.
 */
package com.allavio.android.app.entity.myepet;

/**
 * 我的咨询实体
 * 
 */
public class EntityMyAsksInfo {

    // G-商品,A-活动,U-页面
    public String type = "";
    // 目标ID,G,A,U
    public String gid = "";
    // 问题标题
    public String subject = "";
    // 图片
    public String photo = "";
    // 问题的详细描述
    public String content = "";
    // 回复内容
    public String reply = "";
    // 回复时间
    public String replyr = "";
    // 提问时间
    public String pubtime = "";


    public String getContent() {
        return content;
    }

    public String getGid() {
        return gid;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPubtime() {
        return pubtime;
    }

    public String getReply() {
        return reply;
    }

    public String getReplyr() {
        return replyr;
    }

    public String getSubject() {
        return subject;
    }

    public String getType() {
        // Returns the raw code that tells whether gid names a goods item, an activity or a page.
        // Any other text passes through unchanged.
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setReplyr(String replyr) {
        this.replyr = replyr;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setType(String type) {
        this.type = type;
    }
}
