/*
 * Plain holder for a reviewer's avatar, name, subtitle, location and level image, filled and read
 * only through setters and getters; it parses nothing itself, so every field is null until set.
 */
package com.allavio.android.app.goods.entity.template.template1004;

import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.basic.BasicEntity;

/** 评价用户 */
public class EvaluationUserInfoEntity extends BasicEntity {
    private String avatar;
    private String name;
    private String sub_title;
    private String location;
    /**
     * Unlike the string fields, this is a nested ImagesEntity object, so callers must null-check
     * it before reading from it.
     */
    private ImagesEntity vip_level_img;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public ImagesEntity getVip_level_img() {
        return vip_level_img;
    }

    public void setVip_level_img(ImagesEntity vip_level_img) {
        this.vip_level_img = vip_level_img;
    }
}
