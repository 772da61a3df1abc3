/*
 * Tints a set of views with a color that fades from one page's color to the next as a ViewPager is
 * dragged. The constructor paints every non-null view with the first color. onPageScrolled turns
 * the scrolled pixel offset into a 0 to 1 fraction and blends the current page's color toward the
 * next page's color. From the last color it wraps back to the first.
 */
package com.allavio.android.app.base.listener;

import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ColorPageChangeListener implements ViewPager.OnPageChangeListener{
    private ViewPager viewPager;
    private List<Integer> colors;
    private View[] views;

    /**
     * colors must hold at least one entry, because entry 0 is read here for the starting tint.
     */
    public ColorPageChangeListener(ViewPager viewPager, List<Integer> colors, View... views){
        this.viewPager = viewPager;
        this.views = views;
        this.colors = colors;

        for(View view:views){
            if(view != null){
                view.setBackgroundColor(colors.get(0));
            }
        }
    }


    /**
     * Interpolates each ARGB channel linearly and truncates the result to int; for fraction 0.5, a
     * red channel going from 0 to 200 gives 100.
     */
    private int blendColor(float fraction, int startValue, int endValue) {
        int startR = Color.red(startValue);
        int startB = Color.blue(startValue);
        int startG = Color.green(startValue);
        int startA = Color.alpha(startValue);

        int endR = Color.red(endValue);
        int endB = Color.blue(endValue);
        int endG = Color.green(endValue);

        return Color.argb((int) (startA + fraction * (Color.alpha(endValue) - startA)),
                (int) (startR + (endR - startR) * fraction),
                (int) (startG + (endG - startG) * fraction),
                (int) (startB + (endB - startB) * fraction));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Fraction of the pager width moved past position; 270 px on a 1080 px wide pager gives
        // 0.25.
        float rate = positionOffsetPixels*1.0f / viewPager.getWidth();
        // At zero offset the views keep whatever tint they last received.
        if(rate <= 0){
            return;
        }

        if(colors == null || colors.size()<=0){
            return;
        }

        // Every page position must have its own entry in colors, since position is used directly
        // as an index.
        int backgroundColorIndex = position;
        int foregroundColorIndex = position + 1;

        // With three colors, dragging from position 2 blends toward index 0 instead of the
        // nonexistent index 3.
        if (foregroundColorIndex == colors.size()) {
            foregroundColorIndex = 0;
        }

        for(View view:views){
            if(view != null){
                view.setBackgroundColor(blendColor(rate, colors.get(backgroundColorIndex), colors.get(foregroundColorIndex)));
            }
        }
        return;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
