/*
 * Holds the data for one template block: a left image with a title, a second image, a click target
 * and a raw HTML string. The class adds no parsing of its own, so every field stays null until its
 * setter is called.
 */
package com.allavio.android.app.goods.entity.template;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;

public class TemplateEntity1013 extends BasicTemplateEntity {

    private ImagesEntity left_img;//图片信息
    private String left_title;//左侧标题文字
    private ImagesEntity target_img;
    private EntityAdvInfo target;//点击跳转
    /**
     * Kept as an unparsed string, so any HTML in it is handled only by whoever reads it.
     */
    private String custom_html;

    /**
     * Returns the string exactly as it was set, or null if it was never set.
     */
    public String getCustom_html() {
        return custom_html;
    }

    public ImagesEntity getLeft_img() {
        return left_img;
    }

    public String getLeft_title() {
        return left_title;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public ImagesEntity getTarget_img() {
        return target_img;
    }

    public void setCustom_html(String custom_html) {
        this.custom_html = custom_html;
    }

    public void setLeft_img(ImagesEntity left_img) {
        this.left_img = left_img;
    }

    public void setLeft_title(String left_title) {
        this.left_title = left_title;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public void setTarget_img(ImagesEntity target_img) {
        this.target_img = target_img;
    }

}
