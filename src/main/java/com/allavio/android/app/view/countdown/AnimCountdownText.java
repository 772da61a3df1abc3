/*
 * Extends the countdown text with fade-in and fade-out animations when its visibility changes, and
 * makes the view unclickable while it is hidden. The parent constructors call initViews, which
 * loads both animations and sets them to 500 ms. Animation stays off until setAnimation(true) is
 * called.
 */
package com.allavio.android.app.view.countdown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pay.library.R;

public class AnimCountdownText extends CountdownText {
    /**
     * These must keep no initializer: initViews sets them during the parent constructor, and a
     * field initializer here would run afterwards and reset them to null.
     */
    private Animation mInAnimation;
    private Animation mOutAnimation;
    private boolean isAnimation = false;

    public AnimCountdownText(Context context) {
        super(context);
    }

    public AnimCountdownText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimCountdownText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initViews(Context mContext) {
        super.initViews(mContext);
        setmInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.alpha_to_untransparent));
        setmOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.alpha_to_transparent));
        setAnimDuration(500);
    }

    public void setAnimDuration(int time) {
        if (null != mInAnimation) {
            mInAnimation.setDuration(time);
        }
        if (null != mOutAnimation) {
            mOutAnimation.setDuration(time);
        }
    }

    public void setAnimation(boolean animation) {
        isAnimation = animation;
    }

    @Override
    public void setVisibility(int visibility) {
        // Animates only a real change, so setting the current visibility again does not replay a
        // fade; any value other than VISIBLE plays the fade-out.
        if (isAnimation && getVisibility() != visibility) {
            if (visibility == View.VISIBLE) {
                startAnimation(mInAnimation);
            } else {
                startAnimation(mOutAnimation);
            }
        }
        super.setVisibility(visibility);
        if (visibility == View.INVISIBLE || visibility == View.GONE) {
            setClickable(false);
        } else {
            setClickable(true);
        }
    }

    /**
     * @param mInAnimation the mInAnimation to set
     */
    public void setmInAnimation(Animation mInAnimation) {
        this.mInAnimation = mInAnimation;
    }

    /**
     * @param mOutAnimation the mOutAnimation to set
     */
    public void setmOutAnimation(Animation mOutAnimation) {
        this.mOutAnimation = mOutAnimation;
    }
}
