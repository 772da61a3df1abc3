/*
 * Image view that sets bounds adjustment, FIT_XY scaling and 500 ms fade-in and fade-out
 * animations in every constructor, then plays a fade whenever its visibility actually changes.
 * Images can be chosen by a skin key that is resolved to a file path through MyAssetManager and
 * loaded with GlideImageLoader2, either from the skin_src XML attribute or at runtime. Two helpers
 * pick a background or image resource depending on whether AppPrefs reports the dog kind.
 */
package com.allavio.android.app.goods.specification.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.allavio.android.app.goods.R;
import com.widget.library.widget.MyImageView;

import app.image.GlideImageLoader2;
import app.util.AppPrefs;
import com.allavio.android.app.base.utils.skin.MyAssetManager;

/**
 * 用于替代ImageView 的ImageView  其中加入了动画操作
 */
public class EpetImageView extends MyImageView {

    /**
     * Switched on by every constructor, so visibility changes animate unless setAnimation(false)
     * is called later.
     */
    private boolean isAnimation = false;

    public EpetImageView(Context context) {
        super(context);
        initEpetImageVioew(context);
    }

    public EpetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEpetImageVioew(context);
        setCustomAttributes(context, attrs);
    }

    public EpetImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initEpetImageVioew(context);
        setCustomAttributes(context, attrs);
    }

    /**
     * Loads the animations before setting the duration, because setAnimDuration only changes
     * animations that are already set.
     */
    private void initEpetImageVioew(Context context) {
        setAdjustViewBounds(true);
        setScaleType(ImageView.ScaleType.FIT_XY);
        setmInAnimation(AnimationUtils.loadAnimation(context, R.anim.alpha_to_untransparent));
        setmOutAnimation(AnimationUtils.loadAnimation(context, R.anim.alpha_to_transparent));
        setAnimDuration(500);
        setAnimation(true);
    }

    /**
     * Runs only for constructors that receive attributes; a non-empty skin_src value is loaded as
     * a skin key through setImageResource(String).
     */
    private void setCustomAttributes(Context context, AttributeSet attrs) {
        if (context == null || attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.skin_image);
        if (typedArray.hasValue(R.styleable.skin_image_skin_src)) {
            String skinKey  = typedArray.getString(R.styleable.skin_image_skin_src);
            if(!TextUtils.isEmpty(skinKey)) {
                setImageResource(skinKey);
            }
        }
        // The TypedArray is recycled on every path after it has been obtained.
        typedArray.recycle();
    }

    /**
     * 设置动画持续事件
     *
     * @param duration
     */
    public void setAnimDuration(int duration) {
        // Animations set after this call keep their own duration, since only the current ones are
        // changed.
        if (mInAnimation != null) {
            mInAnimation.setDuration(duration);
        }
        if (mOutAnimation != null) {
            mOutAnimation.setDuration(duration);
        }
    }

    /**
     * 设置是否需要动画效果
     *
     * @param isAnimation
     */
    public void setAnimation(boolean isAnimation) {
        this.isAnimation = isAnimation;
    }

    /**
     * 根据犬猫类型选择背景
     *
     * @param dogdrawable
     * @param catdrawable
     * @return void
     */
    public void setBackgroundResource(int dogdrawable, int catdrawable) {
        // The choice is read from AppPrefs on each call, so it follows the current setting rather
        // than the one at construction.
        if (AppPrefs.getInstance().isDogKind()) {
            setBackgroundResource(dogdrawable);
        } else {
            setBackgroundResource(catdrawable);
        }
    }

    /**
     * The argument is treated as a skin key: MyAssetManager turns it into a file path, and Glide
     * loads that path into this view.
     */
    public void setImageResource(String color) {
        GlideImageLoader2.getInstance().display(this,MyAssetManager.getInstance().getBitmapPath(color));
    }

    /**
     * 根据犬猫类型选择imageSrc
     *
     * @param dogdrawable
     * @param catdrawable
     * @return void
     */
    public void setImageResources(int dogdrawable, int catdrawable) {
        if (AppPrefs.getInstance().isDogKind()) {
            setImageResource(dogdrawable);
        } else {
            setImageResource(catdrawable);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // The fade plays only when the value really changes, e.g. VISIBLE to GONE starts the out
        // animation, but GONE to GONE plays nothing; the new visibility is applied in every case.
        if (isAnimation && getVisibility() != visibility) {
            if (visibility == View.VISIBLE) {
                startAnimation(mInAnimation);
            } else {
                startAnimation(mOutAnimation);
            }
        }
        super.setVisibility(visibility);
    }

    public void setmInAnimation(Animation mInAnimation) {
        this.mInAnimation = mInAnimation;
    }

    public void setmOutAnimation(Animation mOutAnimation) {
        this.mOutAnimation = mOutAnimation;
    }
    private Animation mInAnimation;
    private Animation mOutAnimation;
}
