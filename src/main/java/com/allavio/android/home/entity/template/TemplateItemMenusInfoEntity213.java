/*
 * Data holder for one sub-category entry that extends BasicEntity. Unlike the 201 menu entry, its
 * target is a plain String rather than an EntityAdvInfo, so it carries raw target text and no
 * ready jump object. All fields are null until set.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * 模板213-子分类条目
 */
public class TemplateItemMenusInfoEntity213 extends BasicEntity {
    private String img_url;
    private String img_size;
    private String target;

    public String getImg_url() {
        return img_url;
    }

    public String getImg_size() {
        return img_size;
    }

    public String getTarget() {
        return target;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setImg_size(String img_size) {
        this.img_size = img_size;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
