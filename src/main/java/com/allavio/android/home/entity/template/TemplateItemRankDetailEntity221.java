/*
 * Holds rank display data: background and icon images, a message, an int goods id and an
 * EntityAdvInfo target.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

/**
 * 排行信息
 */

public class TemplateItemRankDetailEntity221 {
    /**
     * These fields are public as well as having accessors, so code can change them directly
     * without the setters; both paths write the same fields.
     */
    public ImagesEntity bg_img;
    /**
     * An int here, defaulting to 0 when unset, unlike the String gid in other entities.
     */
    public int gid;
    public ImagesEntity icon_img;
    public String message;
    public EntityAdvInfo target;

    public ImagesEntity getBg_img() {
        return bg_img;
    }

    public int getGid() {
        return gid;
    }

    public ImagesEntity getIcon_img() {
        return icon_img;
    }

    public String getMessage() {
        return message;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setBg_img(ImagesEntity bg_img) {
        this.bg_img = bg_img;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setIcon_img(ImagesEntity icon_img) {
        this.icon_img = icon_img;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

}
