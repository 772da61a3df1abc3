/*
 * Fades itself in or out over 500 ms with an alpha animation that starts from the view's current
 * alpha property. Each fade keeps its final frame after it ends.
 */
package com.allavio.android.app.view.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;

import androidx.appcompat.widget.AppCompatTextView;

public class MyToastTextView extends AppCompatTextView {
    public MyToastTextView(Context context) {
        super(context);
        initView();
    }

    public void animationIn() {
        // Visibility is set first so the fade-in is actually drawn.
        this.setVisibility(VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(this.getAlpha(), 1.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);
        this.startAnimation(alphaAnimation);
    }

    public void animationOut() {
        // Visibility is left unchanged, so once faded out the view still takes up its space in the
        // layout.
        AlphaAnimation alphaAnimation = new AlphaAnimation(this.getAlpha(), 0.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);
        this.startAnimation(alphaAnimation);
    }

    public MyToastTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MyToastTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Empty hook called from every constructor.
     */
    private void initView() {
    }
}
