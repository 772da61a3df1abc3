/*
 * Holds a template block with a left image and title, a target image, a link target and a custom
 * HTML string. The class overrides no parsing method. These fields therefore get their values
 * through the setters rather than from a FormatByJSON in this class.
 */
package com.allavio.android.goods.entity.template;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.goods.entity.basic.BasicTemplateEntity;

public class TemplateEntity1013 extends BasicTemplateEntity {
    private ImagesEntity left_img;
    private String left_title;
    private ImagesEntity target_img;
    private EntityAdvInfo target;
    /**
     * Kept as the raw string; nothing in this class parses or escapes it.
     */
    private String custom_html;

    public ImagesEntity getLeft_img() {
        return left_img;
    }

    public void setLeft_img(ImagesEntity left_img) {
        this.left_img = left_img;
    }

    public String getLeft_title() {
        return left_title;
    }

    public void setLeft_title(String left_title) {
        this.left_title = left_title;
    }

    public String getCustom_html() {
        return custom_html;
    }

    public void setCustom_html(String custom_html) {
        this.custom_html = custom_html;
    }

    public ImagesEntity getTarget_img() {
        return target_img;
    }

    public void setTarget_img(ImagesEntity target_img) {
        this.target_img = target_img;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
