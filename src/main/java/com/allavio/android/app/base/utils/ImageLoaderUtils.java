/*
 * Static helpers that bind ImagesEntity data to views, loading images through EpetBitmap or Glide.
 * They can resize the view from the entity's size string with ViewUtils2.setSizeByRatio. They can
 * also wire a click that opens the entity's target and records the click with the Sensors tracking
 * helper. The variants differ on a missing entity or URL: most hide the view with GONE,
 * loadPlaceholderImage uses INVISIBLE so the view keeps its layout space, and the round-image
 * loaders leave visibility alone.
 */
package com.allavio.android.app.base.utils;

import app.util.ViewUtils2;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * loadConcealableImage           加载不可见的图片(隐藏图片，高度根据原始图片比例计算):
 * loadPlaceholderImage           加载占位的图片(FitXy 这种模式)
 * loadClickableImage             图片加载可点击 图片内容不变化
 * loadNoMeasureImage             加载图片不用宽高适配
 * measureImageSize               测量图片不加载
 * loadCircleImage                加载圆形头像
 * loadCircularBead.              加载圆角图片 (圆角半径10)
 * loadCircularBeadByRadius
 * loadConcealableViewImage       加载带有背景的view
 */
public class ImageLoaderUtils {
    /**
     * 加载不可见的图片
     *
     * @param imageView     需要加载图片的视图
     * @param imagesEntity  图片实体类
     */
    public static void loadConcealableImage(ImageView imageView, ImagesEntity imagesEntity) {
        // A null view makes the call do nothing; a null entity or an empty URL hides the view with
        // GONE.
        if (imageView != null) {
            if (imagesEntity != null) {
                // Visibility is reset to VISIBLE before loading, which undoes a GONE set by an
                // earlier call on the same view.
                imageView.setVisibility(View.VISIBLE);
                String img_url = imagesEntity.getImg_url();
                String img_size = imagesEntity.getImg_size();
                if (!TextUtils.isEmpty(img_size)) {
                    // Sizing happens before the URL check, so the view is resized even when it is
                    // then hidden for an empty URL.
                    ViewUtils2.setSizeByRatio(imageView, img_size, true);
                }
                if (!TextUtils.isEmpty(img_url)) {
                    // CENTER_CROP fills the ratio-sized view and cuts off whatever overflows.
                    EpetBitmap.getInstance().DisPlayScaleHight(imageView, img_url, ImageView.ScaleType.CENTER_CROP);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 加载带有背景图片的View
     *
     * @param context
     * @param view
     * @param imagesEntity
     */
    public static void loadConcealableViewImage(Context context, final View view, ImagesEntity imagesEntity) {
        // A null view makes the call do nothing; a null entity or an empty URL hides the view with
        // GONE.
        if (view != null) {
            if (imagesEntity != null) {
                // The view is visible before the bitmap arrives, so it shows without this
                // background until Glide delivers it.
                view.setVisibility(View.VISIBLE);
                String img_url = imagesEntity.getImg_url();
                if (!TextUtils.isEmpty(img_url)) {
                    // The decoded bitmap becomes the view's background rather than an image
                    // source, so this works for any View, not only an ImageView.
                    Glide.with(context)
                            .asBitmap()
                            .load(img_url)
                            .into(new SimpleTarget<Bitmap>() {
                                      @Override
                                      public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                          BitmapDrawable drawable = new BitmapDrawable(resource);
                                          view.setBackground(drawable);
                                      }
                                  }
                            );
                } else {
                    view.setVisibility(View.GONE);
                }
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 加载占位图片
     *
     * @param imageView
     * @param imagesEntity
     */
    public static void loadPlaceholderImage(ImageView imageView, ImagesEntity imagesEntity) {
        if (imageView != null) {
            if (imagesEntity != null) {
                // A null entity or an empty URL makes the view INVISIBLE rather than GONE, keeping
                // its space in the layout.
                imageView.setVisibility(View.VISIBLE);
                String img_url = imagesEntity.getImg_url();
                if (!TextUtils.isEmpty(img_url)) {
                    // FIT_XY stretches the image to the view bounds, ignoring its aspect ratio.
                    EpetBitmap.getInstance().DisPlayScaleHight(imageView, img_url, ImageView.ScaleType.FIT_XY);
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 加载可以点击的图片（类型不确定）
     *
     * @param context      上下文对象
     * @param imageView    图片控件
     * @param imagesEntity 图片数据
     * @param isMeasure    是否计算图片高度
     */
    public static void loadClickableImage(final Context context, ImageView imageView, final ImagesEntity imagesEntity, boolean isMeasure) {
        // A null view makes the call do nothing; a null entity hides the view with GONE and sets
        // no listener.
        if (imageView != null) {
            if (imagesEntity != null) {
                imageView.setVisibility(View.VISIBLE);
                String img_url = imagesEntity.getImg_url();
                String img_size = imagesEntity.getImg_size();
                // Sizing needs both a non-empty size string and isMeasure set to true.
                if (!TextUtils.isEmpty(img_size) && isMeasure) {
                    ViewUtils2.setSizeByRatio(imageView, img_size, true);
                }
                if (!TextUtils.isEmpty(img_url)) {
                    EpetBitmap.getInstance().DisPlayScaleHight(imageView, img_url, ImageView.ScaleType.CENTER_CROP);
                } else {
                    imageView.setVisibility(View.GONE);
                }
                // The listener is set even when the URL is empty and the view has just been
                // hidden.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EntityAdvInfo target = imagesEntity.getTarget();
                        // Without a target the click opens nothing, but it is still recorded by
                        // the tracking call.
                        if (target != null) {
                            target.Go(context);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);//增加埋点
                    }
                });
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 加载不测量的图片
     *
     * @param imageView    需要加载图片的视图
     * @param imagesEntity 图片实体类
     */
    public static void loadNoMeasureImage(ImageView imageView, ImagesEntity imagesEntity) {
        if (imageView != null) {
            if (imagesEntity != null) {
                imageView.setVisibility(View.VISIBLE);
                String img_url = imagesEntity.getImg_url();
                if (!TextUtils.isEmpty(img_url)) {
                    EpetBitmap.getInstance().DisPlayScaleHight(imageView, img_url, ImageView.ScaleType.CENTER_CROP);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 根据图片尺寸,测量图片高度。
     *
     * @param imageView    需要加载图片的视图
     * @param imagesEntity 图片实体类
     * @param isMeasure    true为适配宽度
     */
    public static void measureImageSize(ImageView imageView, ImagesEntity imagesEntity, boolean isMeasure) {
        if (imageView != null && imagesEntity != null) {
            String img_size = imagesEntity.getImg_size();
            // Only resizes and loads no image; the size string is passed on even when it is empty,
            // with isMeasure as the third argument.
            ViewUtils2.setSizeByRatio(imageView, img_size, isMeasure);
        }
    }

    /**
     * 加载圆形图片
     *
     * @param context
     * @param imageView
     * @param imagesEntity
     */
    public static void loadCircleImage(final Context context, final ImageView imageView, ImagesEntity imagesEntity) {
        // A null view, a null entity or an empty URL returns without changing visibility.
        if (imageView != null && imagesEntity != null) {
            String img_url = imagesEntity.getImg_url();
            if (!TextUtils.isEmpty(img_url)) {
                // Overriding setResource wraps the decoded bitmap in a circular
                // RoundedBitmapDrawable instead of setting the bitmap directly.
                Glide.with(context).asBitmap().load(img_url).into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The context's Resources supply the display metrics for the drawable.
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        drawable.setCircular(true);
                        imageView.setImageDrawable(drawable);
                    }
                });
            }
        }
    }

    public static void loadCircleImageByUrl(Context context, ImageView imageView, String img_url) {
        // The temporary entity carries only the URL, so it has no size or target.
        ImagesEntity imagesEntity = new ImagesEntity();
        imagesEntity.setImg_url(img_url);
        loadCircleImage(context, imageView, imagesEntity);
    }

    /**
     * 加载带有圆角的图片
     *
     * @param context
     * @param imageView
     * @param imagesEntity
     * @param isClick
     */
    public static void loadCircularBead(Context context, ImageView imageView, ImagesEntity imagesEntity, boolean isClick) {
        // Fixed radius of 10, with measured sizing on.
        loadCircularBeadByRadius(context, imageView, imagesEntity, 10, true, isClick);
    }

    /**
     * 加载带有圆角的不测量的图片
     *
     * @param context
     * @param imageView
     * @param imagesEntity
     * @param radius
     * @param isClick
     */
    public static void loadNoMeasureCircularBead(Context context, ImageView imageView, ImagesEntity imagesEntity, int radius, boolean isClick) {
        // Same as loadCircularBeadByRadius with measured sizing turned off.
        loadCircularBeadByRadius(context, imageView, imagesEntity, radius, false, isClick);
    }

    /**
     * 加载带有圆角图片（带有可选点击事件)
     *
     * @param context
     * @param imageView
     * @param img_url
     * @param radius
     * @param isClick
     */
    public static void loadCircularBeadByUrl(Context context, ImageView imageView, String img_url, int radius, boolean isClick) {
        ImagesEntity imagesEntity = new ImagesEntity();
        // Only the URL is set, so img_size and target stay at the entity's defaults for the sizing
        // and click steps.
        imagesEntity.setImg_url(img_url);
        loadCircularBeadByRadius(context, imageView, imagesEntity, radius, true, isClick);
    }

    /**
     * @param context  上下文对象
     * @param iv       图片控件
     * @param imgBean  图片数据
     * @param radius   图片的圆角半径
     * @param isMeasure 是否采用测量图片
     * @param isClick    true为可点击
     */
    public static void loadCircularBeadByRadius(final Context context, final ImageView iv, final ImagesEntity imgBean, int radius, boolean isMeasure, boolean isClick) {
        if (iv != null) {
            // A null entity returns without touching visibility or listeners.
            if (imgBean == null) return;
            String img_url = imgBean.getImg_url();
            if (!TextUtils.isEmpty(img_url)) {
                // CenterCrop runs before RoundedCorners, so the corners are cut on the already
                // cropped bitmap; RoundedCorners takes its radius in pixels.
                RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius));
                Glide.with(context).load(imgBean.getImg_url()).apply(options).into(iv);
                String img_size = imgBean.getImg_size();
                if (!TextUtils.isEmpty(img_url) && isMeasure) {
                    ViewUtils2.setSizeByRatio(iv, img_size, true);
                }
                if (isClick) {
                    // Without isClick no listener is set, so any listener already on the view
                    // stays in place.
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //点击跳转
                            EntityAdvInfo target = imgBean.getTarget();
                            if (target != null) {
                                target.Go(context);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);//增加埋点
                        }
                    });
                }
            }
        }
    }

    /**
     * 根据URL地址加载GIf图片，非GIF图片按普通图片加载
     *
     * @param context  上下文对象
     * @param iv       图片控件
     * @param loadUrl：图片地址
     */
    public static void loadGIfImage(Context context, ImageView iv, String loadUrl) {
        if (iv != null) {
            if (!TextUtils.isEmpty(loadUrl)) {
                iv.setVisibility(View.VISIBLE);
                // This is a substring test, so any URL containing ".gif", such as one ending in
                // ".gif?w=100", takes the GIF path.
                if (loadUrl.contains(".gif")) {
                    // FIT_XY is set on the view before the GIF load, so frames are stretched to
                    // the view bounds.
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    // DiskCacheStrategy.ALL caches both the source data and the transformed result
                    // on disk.
                    RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(context).asGif()
                            .load(loadUrl)
                            .apply(options)
                            .into(iv);
                } else {
                    // URLs without ".gif" go through EpetBitmap, also with FIT_XY.
                    EpetBitmap.getInstance().DisPlayScaleHight(iv, loadUrl, ImageView.ScaleType.FIT_XY);
                }
            } else {
                // An empty URL hides the view with GONE; a null view is left untouched.
                iv.setVisibility(View.GONE);
            }
        }
    }
}
