package com.allavio.android.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 模板203的广告位图片(布局里按tag "p列_序号" 查找)
 */
public class ImageViewSubClass extends AppCompatImageView {

    public ImageViewSubClass(Context context) {
        super(context);
    }

    public ImageViewSubClass(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewSubClass(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
