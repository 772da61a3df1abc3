/*
 * Sizes an ImageView from an image entity, loads its picture with Glide (optionally with rounded
 * corners) and makes a tap open the entity's target through EntityAdvInfo. The width is taken as
 * given. The height is the entity's percent height, scaled from a 750-unit design width to the
 * real screen width. An entity that is null or has an empty size string is ignored entirely.
 */
package com.allavio.android.home.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.home.entity.basic.ImagesEntity;

import app.config.AppConfig;
import app.image.GlideImageLoader2;

/**
 * description: 首页图片加载辅助类
 */
public class HomeTemplateImageUtils {

    /**
     * Design width that percent heights are expressed against; example: a 1080px screen gives a
     * ratio of 1.44, so a percent height of 300 becomes 432px.
     */
    public static final float PARENT_SCREEN_WIDTH=750f;

    /**
     * 加载圆角
     */
    public static void loadCircleImgByEntity(final Context context, final ImagesEntity imagesEntity,
                                             final ImageView imageView, int viewWidth, int roundingSize) {
        //非法数据
        if(imagesEntity==null||TextUtils.isEmpty(imagesEntity.getImg_size())){
            // Returning here also skips the click listener, so the view keeps whatever listener it
            // already had.
            return;
        }
        //数据不为null
        //设置imageView的屏幕大小
        setViewSize(imageView,viewWidth,imagesEntity.getImagePercentHeight());
        //加载图片
        final String imageUrl=imagesEntity.getImg_url();
        // An empty URL still resizes the view and attaches the click handler; only the image
        // request is skipped.
        if(!TextUtils.isEmpty(imageUrl)) {
            RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(context, roundingSize));
            Glide.with(context).load(imageUrl).apply(options).into(imageView);
        }
        //设置点击事件
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new EntityAdvInfo(imagesEntity.getTarget()).Go(context);
            }
        });
    }

    public static void loadImgByEntity(final Context context, final ImagesEntity imagesEntity, final ImageView imageView, int viewWidth) {
        //非法数据
        if(imagesEntity==null||TextUtils.isEmpty(imagesEntity.getImg_size())){
            return;
        }
        //数据不为null
        //设置imageView的屏幕大小
        setViewSize(imageView,viewWidth,imagesEntity.getImagePercentHeight());
        //加载图片
        final String imageUrl=imagesEntity.getImg_url();
        if(!TextUtils.isEmpty(imageUrl)) {
            GlideImageLoader2.getInstance().display(imageView,imageUrl);
        }
        //设置点击事件
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new EntityAdvInfo(imagesEntity.getTarget()).Go(context);
            }
        });
    }

    /**
     * 根据结构体中的数据设置ImageView大小
     * @param view         需要改变大小的View
     * @param viewWidth 改控件的宽度大小
     * @param percentHeight     根据宽度的百分比设置的高度
     */
    private static void setViewSize(View view, int viewWidth, int percentHeight) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        //设置高度(根据此处的数据结构设置比例)
        float ratio=AppConfig.getScreenWidth()/PARENT_SCREEN_WIDTH;
        float percentImglHeightPx=ratio*percentHeight;
        layoutParams.width = viewWidth;
        layoutParams.height = (int) percentImglHeightPx;
        //重新设置高度
        view.setLayoutParams(layoutParams);
    }

}
