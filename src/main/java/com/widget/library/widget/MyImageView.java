/*
 * Plain image view with the three standard constructors and an empty initViews hook.
 */
package com.widget.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 通用图片控件，子类在 initViews 中完成初始化
 */
public class MyImageView extends ImageView {

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * None of the constructors call this, so a subclass that overrides it must call it itself.
     */
    protected void initViews() {
    }
}
