/*
 * Data holder for an article author: an avatar as the base module's ImagesEntity plus name and
 * introduction strings. It has only getters and setters, and all three fields are null until set.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.entity.ImagesEntity;

/**
 * 模板221-文章作者信息
 */
public class TemplateItemUserInfoEntity221 {
    private ImagesEntity avatar;
    private String name;
    private String introduction;

    public ImagesEntity getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setAvatar(ImagesEntity avatar) {
        this.avatar = avatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
