/*
 * Adds no behaviour to AppCompatImageView: each constructor passes its arguments unchanged to the
 * matching superclass constructor.
 */
package com.allavio.android.user.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 用户中心模板27中按 tag（p行_列）查找的图片位
 */
public class ImageViewSubClass extends AppCompatImageView {
    public ImageViewSubClass(Context context) {
        super(context);
    }

    /**
     * Layout inflation from XML calls this two-argument form.
     */
    public ImageViewSubClass(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewSubClass(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
