/*
 * Maps a promotion's buymode string to the activity screen that shows it and starts that screen
 * with the promotion id. When the buymode is none of the four known values the given url is opened
 * as a web page instead, and when that is empty too nothing happens.
 */
package com.allavio.android.app.manager.sale;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.allavio.android.app.activity.sale.ActivitySaleMake3;
import com.allavio.android.app.activity.sale.sales.ActivitySaleJTMS;
import com.allavio.android.app.activity.sale.sales.ActivitySaleJTMZ;
import com.allavio.android.app.activity.sale.sales.ActivitySaleMXSY;
import com.allavio.android.app.manager.jump.GoActivity;

/**
 * 按促销活动的buymode打开对应的活动界面；不认识的方式有链接时用网页打开
 */
public class SalesJumpHelper {

    /**
     * Buymode values as they arrive in the data (the same as SalesActiveManager's).
     */
    public static final String BUY_MODE_JTMS = "multi_dis";
    public static final String BUY_MODE_JTMZ = "multi_send";
    public static final String BUY_MODE_MXSY = "maxbuy_send";
    public static final String BUY_MODE_PACK = "package";

    public static void jumpToSales(Context context, String buymode, String atid, String url) {
        Class<?> target = null;
        // Constant-first equals, so a null buymode matches none and falls through to the url.
        if (BUY_MODE_JTMS.equals(buymode)) {
            target = ActivitySaleJTMS.class;
        } else if (BUY_MODE_JTMZ.equals(buymode)) {
            target = ActivitySaleJTMZ.class;
        } else if (BUY_MODE_MXSY.equals(buymode)) {
            target = ActivitySaleMXSY.class;
        } else if (BUY_MODE_PACK.equals(buymode)) {
            target = ActivitySaleMake3.class;
        }
        // A known buymode opens its screen, and the url is then not used.
        if (target != null) {
            Intent intent = new Intent(context, target);
            // Every target screen gets the promotion id in the "SALE_ACTIVE_ID" extra.
            intent.putExtra("SALE_ACTIVE_ID", atid);
            context.startActivity(intent);
        } else if (!TextUtils.isEmpty(url)) {
            GoActivity.GoDetialWeb(context, url);
        }
    }
}
