/*
 * Static helpers that convert dp to pixels, read the screen size and the bottom system inset, and
 * return the paging touch slop. The dpToPx, dp2px and dip2px variants all call dp.
 */
package dimen;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowInsets;

/**
 * 尺寸换算与屏幕尺寸
 */
public class DimenUtils {

    public static int dp(Context context, float dp) {
        // Adds 0.5 before truncating to round to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dp(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 底部系统导航栏占用的高度，没有时为0 */
    public static int getBottomInset(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Root insets exist only from API 23 and only once the view is attached. Before that,
            // or on older versions, the result is 0.
            WindowInsets insets = decor.getRootWindowInsets();
            if (insets != null) {
                return insets.getSystemWindowInsetBottom();
            }
        }
        return 0;
    }

    /** 翻页手势超过这个距离才算翻页 */
    public static int getDriftThreshold(Context context) {
        // Paging touch slop, scaled to the device density.
        return ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }
}
