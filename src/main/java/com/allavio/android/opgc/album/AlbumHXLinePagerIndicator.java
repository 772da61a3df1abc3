/*
 * Line pager indicator for the album tabs. init() must be called after construction: it sets mode
 * 2, a 15×5 dp line with 3 dp rounding, and an accelerating start edge with a decelerating end
 * edge (factor 2).
 */
package com.allavio.android.opgc.album;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.allavio.android.app.base.widget.magic_indicator.HXLinePagerIndicator;

import dimen.DpUtils;

class AlbumHXLinePagerIndicator extends HXLinePagerIndicator {
    public AlbumHXLinePagerIndicator(Context context) {
        super(context);
    }

    public void init(){
        setMode(2);
        setLineHeight(DpUtils.dp2px(getContext(), 5));
        setLineWidth(DpUtils.dp2px(getContext(), 15));
        setRoundRadius(DpUtils.dp2px(getContext(), 3));
        setStartInterpolator(new AccelerateInterpolator());
        setEndInterpolator(new DecelerateInterpolator(2.0f));
    }
}
