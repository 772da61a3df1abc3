/*
 * Converts dp to pixels in double precision, adding 0.5 before truncating to round positive
 * values. toPx, dp2px and dip2px all forward to dpToPx.
 */
package dimen;

import android.content.Context;

/**
 * dp 转像素
 */
public class DpUtils {

    public static int dpToPx(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static int toPx(Context context, double dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
