/*
 * An ImageView for a back-to-top button; all three constructors route through init, and
 * setOnToTopListener takes a ToTopListener.
 */
package com.allavio.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Function: 回到顶部按钮
 */
public class ToTopView extends ImageView {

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

    private void init(Context context) {
    }


    public void setOnToTopListener(ToTopListener toTopListener) {
    }

    public interface ToTopListener {
    }

}
