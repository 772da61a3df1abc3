/*
 * Carries one template image entry: an image URL, a size string and an EntityAdvInfo target, which
 * plain setters store as given and getters return unchanged.
 */
package com.allavio.android.opgc.model.template.template2;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

public class TemplateItemModel2 extends BasicEntity {
    private String img_size;

    private String img_url;

    /**
     * Stays null until setTarget is called.
     */
    private EntityAdvInfo target;

    public String getImg_size() {
        return img_size;
    }

    public String getImg_url() {
        return img_url;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setImg_size(String img_size) {
        this.img_size = img_size;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
