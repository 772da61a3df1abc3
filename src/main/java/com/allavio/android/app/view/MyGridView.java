/*
 * Subclass that only forwards each constructor to com.widget.library.widget.MyGridView, so that
 * layouts can name it under this package.
 */
package com.allavio.android.app.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 不滚动的GridView (布局和旧页面用的名字): 即 com.widget.library.widget.MyGridView
 */
public class MyGridView extends com.widget.library.widget.MyGridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
