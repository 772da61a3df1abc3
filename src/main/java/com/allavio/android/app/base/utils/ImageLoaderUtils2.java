/*
 * Loads an image into a View from either an ImagesEntity or a bare URL, with options collected by
 * the nested builder. Calling build() makes a new instance bound to the given Context and runs
 * create(). create() first resolves the URL, and hides the view and stops if the URL is missing.
 * Otherwise it can resize the view from the size string, then loads the image in one of three
 * styles chosen by the circular type. Last, it can attach a click handler that opens the entity's
 * target. The Context is stored once and used for the Glide requests, the circle drawable's
 * resources and the click navigation.
 */
package com.allavio.android.app.base.utils;

import com.allavio.android.home.utils.HomeImageViewSizeUtils;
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
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ImageLoaderUtils2 {

    //可见性共3种：VISIBLE 显示、INVISIBLE 不显示但会占据原来的位置、GONE 不显示也不在占据内存位置
    @Retention(RetentionPolicy.SOURCE)
    public @interface VisibleStatus {
    }

    /**
     * Source-only marker with no value set attached, so any int passed where it is used is
     * accepted; the constants below are the values the switch in create() handles.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CircularType {
    }

    //0:普通；1:圆形；2:圆形加珠
    public static final int NON_CIRCULAR = 0;
    /**
     * Any circular type other than 0, 1 or 2 matches no case in create(), so nothing is loaded,
     * though sizing and the click handler are still applied.
     */
    public static final int CIRCULAR = 1;
    public static final int CIRCULAR_BEAD = 2;

    /**
     * Held for the life of this short-lived instance and captured by the click listener, so the
     * listener keeps it reachable for as long as the view keeps the listener.
     */
    private Context context;

    /**
     * Private, so instances only come from ImageLoaderBuilder.build(), which always supplies the
     * context that create() relies on.
     */
    private ImageLoaderUtils2(Context context) {
        this.context = context;
    }

    public static ImageLoaderBuilder builder() {
        return new ImageLoaderBuilder();
    }

    /**
     * 根据传过来的对象属性
     *
     * @param imageView
     * @param builder
     */
    public void create(View imageView, ImageLoaderBuilder builder) {
        // Checked before any builder value is read, so a null view is silently ignored and nothing
        // is loaded.
        if (imageView == null) {
            return;
        }
        //获取设置的参数
        int visibleStatus = builder.getVisibleStatus();
        // Snapshot of the builder's values; later changes to the builder do not affect this load.
        ImageView.ScaleType scaleType = builder.getScaleType();
        int circularType = builder.getCircularType();
        int circularBeadRadius = builder.getCircularBeadRadius();
        boolean isClick = builder.isClick();
        boolean isHandleWidth = builder.isHandleWidth();
        boolean isMeasure = builder.isMeasure();

        //实体
        ImagesEntity imagesEntity = builder.getImagesEntity();
        //图片的真实地址
        String img_url = "";

        //判断是传递的图片地址还是实体
        if (imagesEntity != null && !TextUtils.isEmpty(imagesEntity.getImg_url())) {//如果实体存在，并且实体有url的值

            //获取图片的真使用地址
            img_url = imagesEntity.getImg_url();
            //处理可见性
            dealImageVisible(imageView, View.VISIBLE);

        } else {//如果实体不存在

            // A fresh entity is built so that the sizing and click steps below can use the same
            // entity-based path as when a real entity is given.
            imagesEntity = new ImagesEntity();

            //这里传递的是图片的地址
            String loadImageUrl = builder.getLoadImageUrl();
            //图片的尺寸
            String loadImageSize = builder.getLoadImageSize();

            //处理异常
            if (TextUtils.isEmpty(loadImageUrl)) {

                //隐藏
                dealImageVisible(imageView, visibleStatus);

                // An empty URL applies the builder's visibility (GONE unless changed) and returns
                // early, so no sizing, loading or click listener is set. The entity branch, by
                // contrast, forces VISIBLE, so a view hidden by an earlier call becomes visible
                // again once a URL is present.
                return;
            }

            //存入实体
            imagesEntity.setImg_url(loadImageUrl);
            //存入尺寸
            if (!TextUtils.isEmpty(loadImageSize)) {
                // An empty size string is not copied, so the entity's size stays as the new entity
                // left it and the sizing step reads that value.
                imagesEntity.setImg_size(loadImageSize);
            }

            //获取图片的真使用地址
            img_url = imagesEntity.getImg_url();
        }

        //处理图片大小
        measureImageSize(imageView, imagesEntity.getImg_size(), isMeasure, isHandleWidth);

        //处理图片样式
        switch (circularType) {

            //普通的
            case NON_CIRCULAR:

                //普通加载图片
                loadNormalImage(imageView, img_url, scaleType);

                break;
            //圆形的
            case CIRCULAR:

                //加载圆形的图片
                loadCircleImage(context, imageView, img_url);

                break;
            //圆形加珠的
            case CIRCULAR_BEAD:

                //加载圆形加珠的
                loadCircularBeadByRadius(context, imageView, img_url, circularBeadRadius);

                break;
        }

        //处理点击
        dealImageClickListener(imageView, imagesEntity, isClick);
    }

    /**
     * 可见性的处理
     *
     * @param imageView
     */
    private void dealImageVisible(View imageView, @VisibleStatus int visibleStatus) {
        // The int goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE.
        imageView.setVisibility(visibleStatus);
    }

    /**
     * 图片大小的处理
     *
     * @param imageSize
     * @param isMeasure
     */
    private void measureImageSize(View imageView, String imageSize, boolean isMeasure, boolean isHandleWidth) {

        //处理图片大小
        if (!TextUtils.isEmpty(imageSize) && isMeasure) {
            //调用处理图片大小的方法
            HomeImageViewSizeUtils.setViewSize1(imageView, imageSize, isHandleWidth);
        }
    }

    /**
     * 加载普通的
     *
     * @param imageView
     * @param img_url
     */
    private void loadNormalImage(final View imageView, String img_url, ImageView.ScaleType scaleType) {


        // ImageViews go through EpetBitmap with the chosen scale type, which is null unless it was
        // set. Any other View gets the bitmap as its background instead.
        if (imageView instanceof ImageView) {

            //调用工具类加载图片
            EpetBitmap.getInstance().DisPlayScaleHight(imageView, img_url, scaleType);

        } else {

            // ALL caches both the original download and the decoded result on disk, so repeat
            // loads of the same URL can skip the network.
            RequestOptions options = new RequestOptions().
                    diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(context)
                    .asBitmap()
                    .load(img_url)
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                            // The background drawable stretches to fill the view's bounds, so the
                            // scale type has no effect on this path.
                            BitmapDrawable bd = new BitmapDrawable(resource);
                            imageView.setBackground(bd);
                        }
                    });
        }
    }

    /**
     * 点击事件的处理
     *
     * @param imageView
     */
    private void dealImageClickListener(View imageView, final ImagesEntity imagesEntity, boolean isClick) {

        // With isClick false nothing is set, so a listener set earlier on a reused view stays
        // attached.
        if (isClick) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Uses the entity captured when create() ran. On the bare-URL path this is the
                    // entity built there, whose target is whatever a new ImagesEntity holds.
                    EntityAdvInfo entityAdvInfo = imagesEntity.getTarget();
                    if (entityAdvInfo != null) {
                        entityAdvInfo.Go(context);
                    }

                    // Runs whether or not a target exists, so every tap is reported to the
                    // analytics helper.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * 加载圆形的
     *
     * @param context
     * @param imageView
     * @param loadImageURl
     */
    public static void loadCircleImage(final Context context, View imageView, String loadImageURl) {
        // The view must be an ImageView because of the cast below. Unlike the rounded-corner
        // loader there is no instanceof check, so another View type makes the cast throw.
        Glide.with(context)
                .asBitmap()
                .load(loadImageURl)
                .into(new BitmapImageViewTarget((ImageView) imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // setResource is overridden so the circular drawable is set in place of
                        // the plain bitmap the target would otherwise show.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        view.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载圆形加珠
     *
     * @param context
     * @param imageView
     * @param loadImageUrl
     * @param radius
     */
    public static void loadCircularBeadByRadius(Context context, View imageView, String loadImageUrl, int radius) {
        // Views that are not ImageViews are skipped without loading anything.
        if (imageView instanceof ImageView) {
            // FitCenter runs first and RoundedCorners then rounds the fitted bitmap. Glide treats
            // the radius as pixels, so the builder's default of 0 gives square corners.
            RequestOptions mOption = new RequestOptions()
                    .transforms(new FitCenter(), new RoundedCorners(radius));
            Glide.with(context).load(loadImageUrl).apply(mOption).into((ImageView) imageView);
        }
    }

    /**
     * Fluent option holder. Defaults are: no click handler, no measuring, width handling on, plain
     * style, radius 0, and GONE when the URL is empty. Getters the outer class reads are private
     * or package-level; setters return this for chaining.
     */
    public static class ImageLoaderBuilder {

        //实体类
        private ImagesEntity imagesEntity;
        //图片链接
        private String loadImageUrl;
        //图片大小
        private String loadImageSize;
        //是否添加点击事件
        private boolean isClick = false;
        //是否测量图片的大小
        private boolean isMeasure = false;
        //是否处理宽度
        private boolean isHandleWidth = true;
        //样式：0:普通；1:圆形；2:圆形加珠
        private @CircularType
        int circularType = 0;
        //倒角半径
        private int circularBeadRadius;
        //可见性：显示（VISIBLE）、隐藏（GONE）、占位但不可见（INVISIBLE）
        private @VisibleStatus
        int visibleStatus = View.GONE;

        /**
         * Left null unless set; it is only used on the plain-style path for ImageViews.
         */
        private ImageView.ScaleType scaleType;

        /**
         * 获取实体的方法
         *
         * @return
         */
        ImagesEntity getImagesEntity() {
            return imagesEntity;
        }

        /**
         * 设置实体的方法
         *
         * @param imagesEntity
         * @return
         */
        public ImageLoaderBuilder setImagesEntity(ImagesEntity imagesEntity) {
            // An entity with a non-empty URL takes precedence; the separately set URL and size are
            // then ignored.
            this.imagesEntity = imagesEntity;
            return this;
        }

        /**
         * 获取图片地址
         *
         * @return
         */
        private String getLoadImageUrl() {
            return loadImageUrl;
        }

        /**
         * 设置图片地址
         *
         * @param loadImageUrl
         * @return
         */
        public ImageLoaderBuilder setLoadImageUrl(String loadImageUrl) {
            this.loadImageUrl = loadImageUrl;
            return this;
        }

        /**
         * 获取图片尺寸
         *
         * @return
         */
        private String getLoadImageSize() {
            return loadImageSize;
        }

        /**
         * 设置图片尺寸
         *
         * @param loadImageSize
         * @return
         */
        public ImageLoaderBuilder setLoadImageSize(String loadImageSize) {
            this.loadImageSize = loadImageSize;

            return this;
        }

        /**
         * 是否可点击
         *
         * @return
         */
        public boolean isClick() {
            return isClick;
        }

        /**
         * 设置是否可点击
         *
         * @param click
         * @return
         */
        public ImageLoaderBuilder setClick(boolean click) {
            isClick = click;
            return this;
        }

        /**
         * 是否测量
         *
         * @return
         */
        public boolean isMeasure() {
            return isMeasure;
        }

        /**
         * 设置是否测量
         *
         * @param measure
         * @return
         */
        public ImageLoaderBuilder setMeasure(boolean measure) {
            isMeasure = measure;
            return this;
        }

        /**
         * 获取样式
         *
         * @return
         */
        private int getCircularType() {
            return circularType;
        }

        /**
         * 设置样式
         *
         * @param circularType
         * @return
         */
        public ImageLoaderBuilder setCircularType(int circularType) {
            // Not validated; see the note on the style constants for values outside 0 to 2.
            this.circularType = circularType;
            return this;
        }

        /**
         * 获取珠的半径
         *
         * @return
         */
        private int getCircularBeadRadius() {
            return circularBeadRadius;
        }

        /**
         * 设置珠的半径
         *
         * @param circularBeadRadius
         * @return
         */
        public ImageLoaderBuilder setCircularBeadRadius(int circularBeadRadius) {
            // Only used by the CIRCULAR_BEAD style.
            this.circularBeadRadius = circularBeadRadius;
            return this;
        }

        /**
         * 获取可见性状态
         *
         * @return
         */
        private int getVisibleStatus() {
            return visibleStatus;
        }

        /**
         * 设置可见性状态
         *
         * @param visibleStatus
         * @return
         */
        public ImageLoaderBuilder setVisibleStatus(int visibleStatus) {
            // Only applied when no usable URL is found; a successful entity load forces VISIBLE
            // instead.
            this.visibleStatus = visibleStatus;
            return this;
        }

        /**
         * 是否对宽度进行处理
         *
         * @return
         */
        private boolean isHandleWidth() {
            return isHandleWidth;
        }

        /**
         * 设置是否对宽度进行处理
         *
         * @param handleWidth
         * @return
         */
        public ImageLoaderBuilder setHandleWidth(boolean handleWidth) {
            // Passed through to the resizing helper, and only when measuring is enabled and a size
            // is present.
            isHandleWidth = handleWidth;
            return this;
        }

        /**
         * 获取ScaleType
         *
         * @return
         */
        private ImageView.ScaleType getScaleType() {
            return scaleType;
        }

        /**
         * 设置 ScaleType
         *
         * @param scaleType
         * @return
         */
        public ImageLoaderBuilder setScaleType(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        /**
         * 设置图片
         *
         * @param context
         * @param imageView
         */
        public void build(Context context, View imageView) {
            // Each call creates a new loader for the given context, and the builder is left
            // unchanged, so it can be built again for other views.
            new ImageLoaderUtils2(context).create(imageView, this);
        }

    }
}
