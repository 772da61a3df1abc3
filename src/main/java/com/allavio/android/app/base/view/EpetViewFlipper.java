/*
 * A ViewFlipper that cross-fades its children and plays through them once. Every in-animation gets
 * a listener that stops flipping when the child just shown is the last one. init sets defaults of
 * 1500 ms between flips and 600 ms fades, loaded from two alpha animation resources.
 */
package com.allavio.android.app.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.allavio.android.app.base.R;

public class EpetViewFlipper extends ViewFlipper {

    private Animation mInAnimation;
    private Animation mOutAnimation;

    Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            // With three children the flips show child 1, then child 2. When child 2's fade-in
            // ends, flipping stops and child 2 stays on screen.
            if (EpetViewFlipper.this.getDisplayedChild() == EpetViewFlipper.this.getChildCount() - 1) {
                EpetViewFlipper.this.stopFlipping();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    };

    public EpetViewFlipper(Context context) {
        super(context);
        init();
    }

    public EpetViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFlipInterval(1500);
        mInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_to_untransparent);
        mInAnimation.setDuration(600);
        setInAnimation(mInAnimation);
        // The field is reused here for the fade-out animation; the flipper already holds the
        // in-animation set just above.
        mInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_to_transparent);
        mInAnimation.setDuration(600);
        setOutAnimation(mInAnimation);
    }

    public void setAnimation(Context context, int inAnimResourceID, int outAnimResourceID) {
        setInAnimation(context, inAnimResourceID);
        setOutAnimation(context, outAnimResourceID);
    }

    /**
     * Changes the duration on the animation objects currently set, so it must be called after
     * setAnimation to affect animations loaded there.
     */
    public void setAnimationDuration(int millis) {
        if (getInAnimation() != null) {
            getInAnimation().setDuration(millis);
        }
        if (getOutAnimation() != null) {
            getOutAnimation().setDuration(millis);
        }
    }

    /**
     * Every in-animation gets the stop-at-last-child listener, including those loaded by the
     * resource-id overload, since ViewAnimator routes that through this method. Any listener the
     * animation already had is replaced.
     */
    @Override
    public void setInAnimation(Animation inAnimation) {
        super.setInAnimation(inAnimation);
        inAnimation.setAnimationListener(animationListener);
    }

}
