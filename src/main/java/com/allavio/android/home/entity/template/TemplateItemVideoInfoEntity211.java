/*
 * Holds one video's data: ids, cover image, link, title, time and size text, a visit count with
 * its icon, and two EntityAdvInfo targets, a target and a separate share target. Every field is
 * set and read through plain accessors with no derived values, so unset objects and strings are
 * null and visit is 0.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.home.entity.basic.ImagesEntity;

/**
 * 视频信息类
 */

public class TemplateItemVideoInfoEntity211 {
    private String cateid;
    private ImagesEntity cover;
    private String link;
    private EntityAdvInfo share_target;
    private EntityAdvInfo target;
    /**
     * The time and video_size values are Strings and nothing here parses them, so any duration or
     * size arithmetic happens in callers.
     */
    private String time;
    private String title;
    private String vid;
    private String video_size;
    /**
     * The visit count is an int, so it tops out at 2,147,483,647 and reads 0 when absent.
     */
    private int visit;
    private ImagesEntity visit_img;

    public String getCateid() {
        return cateid;
    }

    public ImagesEntity getCover() {
        return cover;
    }

    public String getLink() {
        return link;
    }

    public EntityAdvInfo getShare_target() {
        return share_target;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getVid() {
        return vid;
    }

    public String getVideo_size() {
        return video_size;
    }

    public int getVisit() {
        return visit;
    }

    public ImagesEntity getVisit_img() {
        return visit_img;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public void setCover(ImagesEntity cover) {
        this.cover = cover;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setShare_target(EntityAdvInfo share_target) {
        this.share_target = share_target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setVideo_size(String video_size) {
        this.video_size = video_size;
    }

    public void setVisit(int visit) {
        this.visit = visit;
    }

    public void setVisit_img(ImagesEntity visit_img) {
        this.visit_img = visit_img;
    }
}
