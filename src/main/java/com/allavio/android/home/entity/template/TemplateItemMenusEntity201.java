/*
 * Data holder for one menu entry: an image URL, an image size string and an EntityAdvInfo jump
 * target. It has plain getters and setters with no parsing or validation, and unset fields are
 * null.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.entity.EntityAdvInfo;

/**
 * 模板201-菜单条目
 */
public class TemplateItemMenusEntity201 {
    private String img_url;
    /**
     * Kept as text; nothing here parses it into numbers.
     */
    private String img_size;
    private EntityAdvInfo target;

    public String getImg_url() {
        return img_url;
    }

    public String getImg_size() {
        return img_size;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setImg_size(String img_size) {
        this.img_size = img_size;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
