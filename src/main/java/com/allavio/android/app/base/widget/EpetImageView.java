/*
 * Extends the ratio-sized image view with image loading through Glide and a screen-relative size
 * rule. An ImageBean supplies a URL, a pixel size and an optional target. setImageBean turns that
 * size into the ratio via setPercent, loads the URL, and makes the view clickable when a target
 * exists. When the specs constrain neither side exactly, onFitContent sizes the view to the ratio
 * values scaled from a 750-wide design to the screen width. A null or empty bean, or an empty URL,
 * clears any Glide request for this view instead.
 */
package com.allavio.android.app.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.allavio.android.app.base.entity.EntityAdvInfo;

import app.config.AppConfig;

public class EpetImageView extends AutoSizeImageView {


    /**
     * Screen width divided by 750, e.g. a 1080-pixel screen gives 1.44; it is computed only in the
     * constructors.
     */
    private double screenScale = 1;//屏幕缩放比例

    private ImageBean imageBean = null;

    private void initScale(Context context) {
        //初始化缩放比例，以750的设计宽度为基准
        int width = AppConfig.getScreenWidth();
        screenScale = width / 750.0;
    }

    @Override
    protected void onFitBoth(int measuredWidth, int measuredHeight, int widthPercent, int heightPercent) {
        super.onFitBoth(measuredWidth, measuredHeight, widthPercent, heightPercent);
    }

    @Override
    public void onFitContent(int measuredWidth, int measuredHeight, int widthPercent, int heightPercent) {
        super.onFitContent(measuredWidth, measuredHeight, widthPercent, heightPercent);
        // Treats the ratio values as design pixels and ignores the spec sizes. With ratio 300x200
        // on a 1080-pixel screen the view measures round(300*1.44)=432 by round(200*1.44)=288.
        if (widthPercent > 0 && heightPercent > 0) {
            setMeasuredDimension((int) Math.round(widthPercent * screenScale), (int) Math.round(heightPercent * screenScale));
        }

    }

    /***************************************************************************************
     * 【SECTION】点击事件
     ***************************************************************************************/
    @Override
    public boolean performClick() {
        if (!hasOnClickListeners()) {
            if (imageBean != null && imageBean.getTarget() != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }
        return super.performClick();
    }

    /***************************************************************************************
     * 【SECTION】可接收的图片参数数据来源
     ***************************************************************************************/

    public interface ImageBean {
        int getWidth();

        int getHeight();

        String getUrl();

        EntityAdvInfo getTarget();

        boolean isEmpty();
    }


    /**
     * 设置加载的默认图片
     */
    public void setDefaultImage() {
        // Clearing the Glide request for this view drops the image it showed; no placeholder is
        // set here.
        Glide.with(getContext()).clear(this);
    }

    public <T extends ImageBean> void setImageBean(@Nullable T imageBean) {
        setImageBean(imageBean, true);
    }

    /**
     * Passing false for update applies the size and click state without starting a new image load.
     */
    public <T extends ImageBean> void setImageBean(@Nullable T imageBean, boolean update) {
        if (imageBean == null || imageBean.isEmpty()) {
            setDefaultImage();
            return;
        }
        //设置属性
        this.imageBean = imageBean;
        int width = imageBean.getWidth();
        int height = imageBean.getHeight();
        // Only a bean with both sizes nonzero changes the ratio; otherwise the ratio from an
        // earlier bean or from XML stays in effect.
        if (width != 0 && height != 0) {
            setPercent(width, height);
        }
        if (!TextUtils.isEmpty(imageBean.getUrl()) && update) {
            Glide.with(getContext()).load(imageBean.getUrl()).into(this);//加载图片
        }
        // Clickable is only ever switched on here, so a later bean without a target leaves the
        // view clickable.
        if (this.imageBean != null && this.imageBean.getTarget() != null && isClickable() == false) {
            setClickable(true);
        }
    }

    public void setImageUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext()).load(url).into(this);//加载图片
        } else {
            setDefaultImage();
        }

    }


    public EpetImageView(Context context) {
        super(context);
        initScale(context);
    }

    public EpetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScale(context);
    }

    public EpetImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScale(context);
    }

}
