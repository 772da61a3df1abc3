/*
 * Static helper that sets a view's bottom padding while keeping its current left, top and right
 * padding; a null view is ignored.
 */
package com.allavio.android.home.utils;

import android.view.View;

/**
 * 首页模板视图工具
 */
public class ViewUtils {

    /**
     * 只改底部内边距，其余内边距保持不变
     */
    public static void setViewPaddingBottom(View view, int paddingBottom) {
        if (view == null) {
            return;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), paddingBottom);
    }
}
