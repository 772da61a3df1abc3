/*
 * Text view that paints its background with one fixed color parsed through
 * RandomColor.Companion.parseColor; it applies the color on construction, and notifyDataChanged
 * reapplies the same color each time it is called.
 */
package com.allavio.android.app.view.mytextviews.skin;

import android.content.Context;
import android.util.AttributeSet;

import com.widget.library.widget.MyTextView;

import app.util.RandomColor;

/**
 * 类功能描述：皮肤测试
 */
public class SkinView extends MyTextView {

    public SkinView(Context context) {
        super(context);
        initViews(context);
    }
    private final void initViews(final Context mContext) {
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        setBackgroundColor(RandomColor.Companion.parseColor("#F03E3E"));
    }


    public SkinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SkinView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }


}
