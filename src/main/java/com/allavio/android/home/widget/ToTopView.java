/*
 * Image view that slides in or out from the right over 500 ms, using two animation resources.
 * animationIn makes the view visible before its animation starts. animationOut keeps the view
 * visible until its animation ends and then sets it to GONE. The public outAnimation flag is true
 * while the slide-out is running.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.allavio.android.home.R;

public class ToTopView extends AppCompatImageView{

    Context mContext;
    /**
     * True from the start to the end of the slide-out animation, so callers can tell that the view
     * is on its way out.
     */
    public boolean outAnimation;
    public ToTopView(Context context) {
        super(context);
        init(context);
    }

    public ToTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ToTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    OnToTopListener onToTopListener=null;
    private void init(Context context){
        mContext = context;
    }
    public interface OnToTopListener{
    }

    public void animationIn() {
        setVisibility(VISIBLE);
        // Loads the animation from the context saved in init, which every constructor calls.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.fang_slide_in_right);
        // Overrides whatever duration the animation resource declares.
        animation.setDuration(500);
        startAnimation(animation);
    }

    public void animationOut() {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.fang_slide_out_right);
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                outAnimation = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                outAnimation = false;
                // Hiding the view only at the end lets the slide-out animation stay visible while
                // it runs.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(animation);
    }

    public void setOnToTopListener(OnToTopListener onToTopListener){
        this.onToTopListener = onToTopListener;
    }
}
