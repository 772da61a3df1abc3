/*
 * Data holder for one scrolling message entry: an avatar string, a text string and an
 * EntityAdvInfo jump target. It has only getters and setters, does no validation, and every field
 * is null until set.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.entity.EntityAdvInfo;

/**
 * 模板219-滚动消息条目
 */
public class TemplateDataEntity219 {
    private String avatar;
    private String text_back;
    private EntityAdvInfo target;

    public String getAvatar() {
        return avatar;
    }

    public String getText_back() {
        return text_back;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setText_back(String text_back) {
        this.text_back = text_back;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
