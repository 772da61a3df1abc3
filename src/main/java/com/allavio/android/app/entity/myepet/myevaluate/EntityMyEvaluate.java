/*
 * Holds one review body: text, an image list, a check icon, publish time as text and a list of
 * replies. EntityMyAlreadyEvaluate uses it for both the first review and the follow-up. Every
 * field starts null until set, so the list getters can return null rather than an empty list.
 */
package com.allavio.android.app.entity.myepet.myevaluate;

import com.allavio.android.app.base.entity.ImagesEntity;

import java.util.List;

//评价内容实体类
public class EntityMyEvaluate {
    private String content;
    private List<ImagesEntity> photo; //评价图片
    private ImagesEntity check;
    private String publish_time;
    private List<EntityMyAlreadyEvaluateReply> reply; //评价回复

    public ImagesEntity getCheck() {
        return check;
    }

    public String getContent() {
        return content;
    }

    public List<ImagesEntity> getPhoto() {
        return photo;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public List<EntityMyAlreadyEvaluateReply> getReply() {
        return reply;
    }

    public void setCheck(ImagesEntity check) {
        this.check = check;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPhoto(List<ImagesEntity> photo) {
        this.photo = photo;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public void setReply(List<EntityMyAlreadyEvaluateReply> reply) {
        this.reply = reply;
    }
}
