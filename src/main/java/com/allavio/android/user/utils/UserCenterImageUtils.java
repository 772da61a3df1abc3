/*
 * Loads a remote image into an ImageView from an ImagesEntity. Each method first resizes the view
 * to the entity's size ratio through ViewUtils2, then starts the Glide-based load; the two methods
 * differ only in the scale type.
 */
package com.allavio.android.user.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.allavio.android.app.base.entity.ImagesEntity;

import app.image.GlideImageLoader2;
import app.util.ViewUtils2;

/**
 * 图片加载
 */
public class UserCenterImageUtils {

    /**
     * When the entity is null or its URL is empty, nothing happens: the view keeps its current
     * size and image. Otherwise the image is shown with CENTER_CROP.
     */
    public static void showUrlPhoto(ImageView target, ImagesEntity imagesEntity) {
        if (imagesEntity != null && !TextUtils.isEmpty(imagesEntity.getImg_url())) {
            ViewUtils2.setSizeByRatio(target, imagesEntity.getImg_size(), true);
            GlideImageLoader2.getInstance().displayWithScaleType(target, imagesEntity.getImg_url(), ImageView.ScaleType.CENTER_CROP);
        }

    }

    /**
     * Same steps as the two-argument version, but with the caller's scale type in place of
     * CENTER_CROP.
     */
    public static void showUrlPhoto(ImageView target, ImagesEntity imagesEntity, ImageView.ScaleType type) {
        if (imagesEntity != null && !TextUtils.isEmpty(imagesEntity.getImg_url())) {
            ViewUtils2.setSizeByRatio(target, imagesEntity.getImg_size(), true);
            GlideImageLoader2.getInstance().displayWithScaleType(target, imagesEntity.getImg_url(), type);
        }

    }

}
