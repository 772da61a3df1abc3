/*
 * Converts dp to pixels with the system display density, rounding half up: 10dp at density 2.75
 * gives 27.5 + 0.5 = 28.
 */
package util.density;

import android.content.res.Resources;

/**
 * 按系统屏幕密度换算
 */
public class DensityBase {

    public static int dipToPx(float dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
