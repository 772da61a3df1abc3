/*
 * A BasicTemplateEntity holding one goods card: a cover image and a goods image, the current and
 * previous prices, a subject, a tag and a target. Both prices are Strings and are kept exactly as
 * given, with no number parsing or formatting here.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.BasicTemplateEntity;
import com.allavio.android.home.entity.basic.ImagesEntity;
import com.allavio.android.home.entity.index.EntittyTag;

/**
 * 多窗口底部数据
 */
public class EntityTemplete217Goods extends BasicTemplateEntity {
    private ImagesEntity cover_img;//封面图
    private ImagesEntity goods_img;//商品图
    private String price_now;//现价
    private String price_previous;//原价
    private String subject;//标题
    private EntittyTag tag;//标签
    /**
     * Unlike the EntityAdvInfo targets used elsewhere, this one is a plain String, and this class
     * does not parse it.
     */
    private String target;//跳转

    public ImagesEntity getCover_img() {
        return cover_img;
    }

    public ImagesEntity getGoods_img() {
        return goods_img;
    }

    public String getPrice_now() {
        return price_now;
    }

    public String getPrice_previous() {
        return price_previous;
    }

    public String getSubject() {
        return subject;
    }

    public EntittyTag getTag() {
        return tag;
    }

    public String getTarget() {
        return target;
    }

    public void setCover_img(ImagesEntity coverimg) {
        cover_img=coverimg;
    }

    public void setGoods_img(ImagesEntity goodsimg) {
        goods_img=goodsimg;
    }

    public void setPrice_now(String pricenow) {
        price_now=pricenow;
    }

    public void setPrice_previous(String priceprevious) {
        price_previous=priceprevious;
    }

    public void setSubject(String subject2) {
        subject=subject2;
    }

    public void setTag(EntittyTag tag2) {
        tag=tag2;
    }

    public void setTarget(String target2) {
        target=target2;
    }
}
