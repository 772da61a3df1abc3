// Stand-in for RollViewPager (Jude95, not served): dp to px helper.
package com.jude.rollviewpager;

import android.content.Context;

public class Util {
    public static int dip2px(Context ctx, float dpValue) {
        return (int) (dpValue * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }
}
