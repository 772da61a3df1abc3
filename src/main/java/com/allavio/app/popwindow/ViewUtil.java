/*
 * Measures a view without size limits before it is placed in a popup.
 */
package com.allavio.app.popwindow;

import android.view.View;

/**
 * 弹窗内容测量
 */
public class ViewUtil {

    /**
     * 不限制大小测量控件，之后可取 getMeasuredWidth/Height
     */
    public static void measureWidthAndHeight(View view) {
        // UNSPECIFIED with size 0 puts no bound on the view, so it measures at its preferred size.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }
}
