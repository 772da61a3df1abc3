/*
 * Holds the fields of one entry built on EntityBasicTemplete: a cover image, title, several
 * identifier and target strings, a link, a time and video size kept as text, and a visit count
 * with its own image. Each field has a plain getter and setter with no checks or conversion, so
 * any value, including null, is stored exactly as given.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.entity.EntityImage;

public class EntityWetGradeInfo extends EntityBasicTemplete {
    private String cateid;
    private EntityImage cover;
    private String link;
    private String share_target;
    private String target;
    private String time;
    private String title;
    private String vid;
    /**
     * The size is stored as a string rather than a number, so any unit handling or parsing is left
     * to the code that displays it.
     */
    private String video_size;
    /**
     * visit is the only numeric field; as an int it defaults to 0 when never set.
     */
    private int visit;
    private EntityImage visit_img;

    public String getCateid() {
        return this.cateid;
    }

    public EntityImage getCover() {
        return this.cover;
    }

    public String getLink() {
        return this.link;
    }

    public String getShare_target() {
        return this.share_target;
    }

    public String getTarget() {
        return this.target;
    }

    public String getTime() {
        return this.time;
    }

    public String getTitle() {
        return this.title;
    }

    public String getVid() {
        return this.vid;
    }

    public String getVideo_size() {
        return this.video_size;
    }

    public int getVisit() {
        return this.visit;
    }

    public EntityImage getVisit_img() {
        return this.visit_img;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public void setCover(EntityImage cover) {
        this.cover = cover;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setShare_target(String share_target) {
        this.share_target = share_target;
    }

    public void setTarget(String target) {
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

    public void setVisit_img(EntityImage visit_img) {
        this.visit_img = visit_img;
    }
}
