/*
 * Static helpers that read the context's display metrics for pixel sizes and unit conversion.
 */
package com.allavio.android.app.dialog.helper;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与单位换算
 */
public class CUDisplayHelper {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel, e.g. 5 dp at density 1.5 is
        // 7.5 + 0.5, giving 8 px.
        return (int) (getDisplayMetrics(context).density * dp + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform has no status bar height resource.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
