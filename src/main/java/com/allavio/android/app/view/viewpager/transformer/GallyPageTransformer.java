/*
 * Scales the view with id layout inside each ViewPager page according to the page's distance from
 * the centre. The scale shrinks linearly and never drops below 0.75.
 */
package com.allavio.android.app.view.viewpager.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.allavio.android.user.R;

/**
 * 根据页面位置缩放页面中的 layout，最小缩放为 min_scale。
 */
public class GallyPageTransformer implements ViewPager.PageTransformer {
    private static final float min_scale = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        // Each page passed in must contain a view with id layout.
        View layout = view.findViewById(R.id.layout);
        // Scale is 1 - |position| floored at min_scale: position 0 gives 1.0, 0.1 gives 0.9, and
        // 0.5 gives 0.75 rather than 0.5. Every branch below applies this same factor, so any page
        // beyond one width away sits at 0.75.
        float scaleFactor = Math.max(min_scale, 1 - Math.abs(position));
        if (position < -1) {    // [-Infinity,-1)
            //This page is way off-screen to the left
            layout.setScaleX(scaleFactor);
            layout.setScaleY(scaleFactor);
        } else if (position <= 0) { //[-1,0]
            layout.setScaleX(scaleFactor);
            layout.setScaleY(scaleFactor);
        } else if (position <= 1) { //(0,1]
            layout.setScaleX(scaleFactor);
            layout.setScaleY(scaleFactor);
        } else { // (+1, + Infinity]
            //This page is way off-screen to the right
            layout.setScaleX(scaleFactor);
            layout.setScaleY(scaleFactor);
        }
    }
}
