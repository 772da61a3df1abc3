/*
 * Groups three background images, top, lower-left and lower-right, for a focus-image block; each
 * is a home.entity.basic ImagesEntity set and read independently.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.ImagesEntity;

/**
 * 首页-焦点图-倾斜背景图
 */

public class TemplateItemSlipImageEntity214 {
    /**
     * 左下角背景图
     */
    private ImagesEntity left_down_image;
    /***
     * 右下角背景图
     */
    private ImagesEntity right_down_image;
    /**
     * 顶部背景图
     */
    private ImagesEntity top_image;

    /**
     * Each getter returns null if its image was never set; nothing here falls back from one image
     * to another.
     */
    public ImagesEntity getLeft_down_image() {
        return left_down_image;
    }

    public ImagesEntity getRight_down_image() {
        return right_down_image;
    }

    public ImagesEntity getTop_image() {
        return top_image;
    }

    public void setLeft_down_image(ImagesEntity left_down_image) {
        this.left_down_image = left_down_image;
    }

    public void setRight_down_image(ImagesEntity right_down_image) {
        this.right_down_image = right_down_image;
    }

    public void setTop_image(ImagesEntity top_image) {
        this.top_image = top_image;
    }
}
