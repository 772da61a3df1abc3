/*
 * Loads a remote image into a View through Glide, using a fluent ImageOptions holder. builder()
 * creates the options, setEntity supplies an image record, and show(context, view) builds a
 * short-lived ImageHelper that calls display. display takes the URL and size from the entity when
 * it has an image URL, and otherwise from the options' own fields. It hides the view when neither
 * yields a URL and resizes the view by ratio when sizing is enabled. It then loads the image as a
 * background, a circle or a rounded-corner crop according to the type, and optionally wires a
 * click that follows the entity's target.
 */
package app.util;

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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.image.GlideImageLoader2;

/**
 * 图片辅助类
 */
public class ImageHelper {

    /**
     * Entry point for callers; the constructor is private, so an ImageHelper only comes into being
     * inside ImageOptions.show.
     */
    public static ImageOptions builder() {
        return new ImageOptions();
    }

    /**
     * Used for every Glide request and passed to the click target's Go call.
     */
    private Context context;

    private ImageHelper(Context context) {
        this.context = context;
    }

    /**
     * Holds display settings. Only the entity has a setter here, so the other settings keep their
     * defaults: not clickable, no sizing, type 0 (background), circular true, radius 0, a null
     * scale type, and GONE when there is no URL.
     */
    public static class ImageOptions {
        private ImagesEntity entity;

        public boolean isClickable() {
            return clickable;
        }

        public boolean isSizeEnabled() {
            return sizeEnabled;
        }

        private boolean clickable = false, sizeEnabled = false;
        private String imageSize, imageUrl;

        private int getRadius() {
            return radius;
        }

        private int getType() {
            return type;
        }

        private boolean isCircular() {
            return circular;
        }

        private String getImageSize() {
            return imageSize;
        }

        private String getImageUrl() {
            return imageUrl;
        }

        private ImageView.ScaleType getScaleType() {
            return scaleType;
        }

        private int getEmptyVisibility() {
            return emptyVisibility;
        }

        private ImageView.ScaleType scaleType;
        private int type = 0;
        private int radius;
        private boolean circular = true;
        private int emptyVisibility = View.GONE;

        public void show(Context context, View view) {
            // A new helper is created on each call, bound to the given context.
            new ImageHelper(context).display(view, this);
        }

        /**
         * 使用图片实体
         *
         * @param entity 图片实体
         * @return 生成器
         */
        public ImageOptions setEntity(ImagesEntity entity) {
            this.entity = entity;
            return this;
        }

        /**
         * 获取图片实体
         *
         * @return
         */
        ImagesEntity getEntity() {
            return entity;
        }
    }

    /**
     * 设置点击事件
     *
     * @param view    指定view
     * @param entity  图片实体
     * @param enabled 状态
     */
    private void setClickAction(View view, final ImagesEntity entity, boolean enabled) {
        // With enabled false no listener is set, and any listener already on the view is left as
        // it was.
        if (enabled) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // The entity is the one display resolved; the Go call is skipped when
                    // getTarget returns null, but the click is still reported to the analytics
                    // helper.
                    EntityAdvInfo info = entity.getTarget();
                    if (null != info) {
                        info.Go(context);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    /**
     * 设置view显隐性
     *
     * @param view       指定view
     * @param visibility 显隐性，如View.Visible等
     */
    private void applyVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    /**
     * 圆形加载图片
     *
     * @param context 上下文对象
     * @param view    指定view
     */
    public static void loadCircleImage(Context context, View view, String URL) {
        // The view must be an ImageView for the cast; the loaded bitmap is wrapped in a circular
        // RoundedBitmapDrawable instead of being shown as is.
        Glide.with(context).asBitmap().load(URL).into(new BitmapImageViewTarget((ImageView) view) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                // Inside the target, view refers to the target's own ImageView field, which is why
                // setImageDrawable is available here.
                view.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    /**
     * 圆角加载图片
     *
     * @param context 上下文对象
     * @param view    指定view
     * @param radius  图片弧度
     */
    public static void loadTransformedImage(Context context, View view, String imageUrl, int radius) {
        // Views that are not ImageViews are skipped without loading anything.
        if (view instanceof ImageView) {
            // CenterCrop runs first, so the corners are rounded on the already cropped bitmap; the
            // radius is in pixels, and 0 gives square corners.
            RequestOptions options = new RequestOptions()
                    .transform(
                            new CenterCrop(),
                            new RoundedCorners(radius)
                    );
            Glide.with(context)
                    .load(imageUrl) // 传入 URL 或本地资源 ID
                    .apply(options) // 应用配置
                    .into((ImageView) view); // 设置目标 ImageView
        }
    }

    /**
     * 加载图片作为view背景
     *
     * @param view      指定view
     * @param imageUrl  图片地址
     * @param scaleType 图片缩放方式
     */
    private void loadBackgroundImage(View view, String imageUrl, ImageView.ScaleType scaleType) {
        // ImageViews go through the shared GlideImageLoader2 with the requested scale type; any
        // other view gets the bitmap as its background, and scaleType plays no part there.
        if (view instanceof ImageView) {
            GlideImageLoader2.getInstance().displayWithScale(view, imageUrl, scaleType);
        } else {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            BitmapDrawable drawable = new BitmapDrawable(resource);
                            view.setBackground(drawable);
                        }
                    });
        }
    }

    /**
     * 设置view大小
     *
     * @param view        指定view
     * @param imageSize   图片大小
     * @param sizeEnabled 大小生效状态
     */
    private void applySize(View view, String imageSize, boolean sizeEnabled, boolean circular) {
        // Sizing needs both a non-empty size string and the sizeEnabled flag; circular is passed
        // through to ViewUtils2.setSizeByRatio.
        if (!TextUtils.isEmpty(imageSize) && sizeEnabled) {
            ViewUtils2.setSizeByRatio(view, imageSize, circular);
        }
    }

    /**
     * 显示图片
     *
     * @param view  指定view
     * @param options 图片选项
     */
    public void display(View view, ImageOptions options) {
        // A null view ends the call before any option is read.
        if (null == view) {
            return;
        }
        //获取配置项
        int emptyVisibility = options.getEmptyVisibility();
        ImageView.ScaleType scaleType = options.getScaleType();
        int type = options.getType();
        int radius = options.getRadius();
        boolean clickable = options.isClickable();
        boolean circular = options.isCircular();
        boolean sizeEnabled = options.isSizeEnabled();
        ImagesEntity entity=options.getEntity();
        String imageUrl, imageSize;
        // An entity with an image URL takes priority and forces the view visible. Otherwise a new
        // ImagesEntity is filled from the options' imageUrl and imageSize; an empty imageUrl
        // applies emptyVisibility (GONE by default) and returns, so no load and no click are set
        // up.
        if (null != entity && !TextUtils.isEmpty(entity.getImg_url())) {
            applyVisibility(view, View.VISIBLE);
        } else {
            entity = new ImagesEntity();
            imageUrl = options.getImageUrl();
            imageSize = options.getImageSize();
            if (TextUtils.isEmpty(imageUrl)) {
                applyVisibility(view, emptyVisibility);
                return;
            }
            entity.setImg_url(imageUrl);
            if (!TextUtils.isEmpty(imageSize)) {
                entity.setImg_size(imageSize);
            }

        }
        //如果图片实体不为空，则按照实体的信息进行设置
        imageUrl = entity.getImg_url();
        // Both paths now read from the entity, so when a usable entity was given, the options' own
        // imageUrl and imageSize are ignored.
        imageSize = entity.getImg_size();
        applySize(view, imageSize, sizeEnabled, circular);
        //set src content
        switch (type) { //如果type为0 则使用背景
            case 0:
                loadBackgroundImage(view, imageUrl, scaleType);
                break;
            case 1: //type为1，则实现圆形glide
                loadCircleImage(context, view, imageUrl);
                break;
            case 2: //切圆角
                loadTransformedImage(context, view, imageUrl, radius);
                break;
        }
        //set click
        setClickAction(view, entity, clickable);
    }
}
