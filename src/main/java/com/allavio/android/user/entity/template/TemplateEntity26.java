/*
 * Template bean with three images (left, centre and right) and a link target.
 */
package com.allavio.android.user.entity.template;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.user.entity.basic.BasicTemplateEntity;

/**
 * 【我的】--签到Banner
 */

public class TemplateEntity26 extends BasicTemplateEntity {
    private ImagesEntity center_image;
    private ImagesEntity left_image;
    private ImagesEntity right_image;
    private EntityAdvInfo target;

    public ImagesEntity getCenter_image() {
        return center_image;
    }

    public ImagesEntity getLeft_image() {
        return left_image;
    }

    public ImagesEntity getRight_image() {
        return right_image;
    }

    /**
     * Overrides the base class's target accessors so they read and write this class's own field.
     * Any caller using getTarget or setTarget through the base type gets this value. The pair must
     * stay overridden together, or reads and writes would go to different fields.
     */
    @Override
    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setCenter_image(ImagesEntity center_image) {
        this.center_image = center_image;
    }

    public void setLeft_image(ImagesEntity left_image) {
        this.left_image = left_image;
    }

    public void setRight_image(ImagesEntity right_image) {
        this.right_image = right_image;
    }

    @Override
    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
