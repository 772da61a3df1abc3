/*
 * Subscription block of a goods item in template 221, reached through
 * TemplateGoodsDataEntity221.getSubscribe(), with a tag, a string price and two images.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.entity.ImagesEntity;

/**
 * TemplateItemSubscribeEntity
 * 推荐专享列表项实体
 */
public class TemplateItemSubscribeEntity221 {

    private String tag;
    private String price;
    private ImagesEntity img;
    /**
     * A separate image from img; both use the app.base.entity ImagesEntity.
     */
    private ImagesEntity complete_logo_img;

    public ImagesEntity getComplete_logo_img() {
        return complete_logo_img;
    }

    public ImagesEntity getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public String getTag() {
        return tag;
    }

    public void setComplete_logo_img(ImagesEntity complete_logo_img) {
        this.complete_logo_img = complete_logo_img;
    }

    public void setImg(ImagesEntity img) {
        this.img = img;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
