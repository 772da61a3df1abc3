/*
 * Swaps a view's background while keeping its padding.
 */
package com.allavio.android.app.dialog.helper;

import android.graphics.drawable.Drawable;
import android.view.View;

public class CUViewHelper {

    /**
     * 换背景但保留原来的内边距（背景自带的 padding 会覆盖它）
     */
    public static void setBackgroundKeepingPadding(View view, Drawable drawable) {
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        // Setting a background can apply the drawable's own padding, so the four values read above
        // are restored right after.
        view.setBackground(drawable);
        view.setPadding(left, top, right, bottom);
    }
}
