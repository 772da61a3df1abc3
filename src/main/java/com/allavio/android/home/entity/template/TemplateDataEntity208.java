/*
 * Holds two ImagesEntity values, left and right; either one may be null if the data leaves it out.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.ImagesEntity;

/**
 * 广告模板
 */
public class TemplateDataEntity208 {
    private ImagesEntity left;
    private ImagesEntity right;

    public ImagesEntity getLeft() {
        return left;
    }

    public ImagesEntity getRight() {
        return right;
    }

    public void setLeft(ImagesEntity left2) {
        left=left2;
    }

    public void setRight(ImagesEntity right2) {
        right=right2;
    }
}
