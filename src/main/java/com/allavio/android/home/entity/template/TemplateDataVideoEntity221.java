/*
 * Data holder for one video item. It extends ExposureItem, so it can be used wherever
 * exposure-tracked items are expected. It holds the title, author name and like count as strings,
 * an icon and a cover as the base module's ImagesEntity, and a TemplateNeedSubmitEntity221 that
 * carries an id and a type.
 */
package com.allavio.android.home.entity.template;

import app.tracking.ExposureItem;
import com.allavio.android.app.base.entity.ImagesEntity;

/**
 * 模板221-视频内容
 */
public class TemplateDataVideoEntity221 extends ExposureItem {
    private String title;
    private String username;
    /**
     * Stored as text and never parsed to a number here.
     */
    private String like;
    /**
     * This is the app base module's ImagesEntity, not the home module's basic one used by the 204
     * adapter.
     */
    private ImagesEntity icon_img;
    private ImagesEntity video_cover_img;
    /**
     * Stays null unless set, so readers must check it before calling getId or getType.
     */
    private TemplateNeedSubmitEntity221 need_submit;

    public String getTitle() {
        return title;
    }

    public String getUsername() {
        return username;
    }

    public String getLike() {
        return like;
    }

    public ImagesEntity getIcon_img() {
        return icon_img;
    }

    public ImagesEntity getVideo_cover_img() {
        return video_cover_img;
    }

    public TemplateNeedSubmitEntity221 getNeed_submit() {
        return need_submit;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public void setIcon_img(ImagesEntity icon_img) {
        this.icon_img = icon_img;
    }

    public void setVideo_cover_img(ImagesEntity video_cover_img) {
        this.video_cover_img = video_cover_img;
    }

    public void setNeed_submit(TemplateNeedSubmitEntity221 need_submit) {
        this.need_submit = need_submit;
    }
}
