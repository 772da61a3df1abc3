/*
 * Holds the user block of an experience entry: an avatar image, a name, left and right subtitle
 * strings and a TagsEntity. Each field is a plain property with a getter and setter, and nothing
 * here parses JSON, so each one stays null until set. ExperienceItemEntity exposes an instance of
 * this class through getUser_info.
 */
package com.allavio.android.goods.entity.template.template1005;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

public class ExperienceDivisionUserInfoEntity extends BasicEntity {


    private ImagesEntity avatar;
    private String name;
    private String sub_title_left;
    private String sub_title_right;
    private TagsEntity tags;

    public ImagesEntity getAvatar() {
        return avatar;
    }

    public void setAvatar(ImagesEntity avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSub_title_left() {
        return sub_title_left;
    }

    public void setSub_title_left(String sub_title_left) {
        this.sub_title_left = sub_title_left;
    }

    public String getSub_title_right() {
        return sub_title_right;
    }

    public void setSub_title_right(String sub_title_right) {
        this.sub_title_right = sub_title_right;
    }

    public TagsEntity getTags() {
        return tags;
    }

    public void setTags(TagsEntity tags) {
        this.tags = tags;
    }
}
