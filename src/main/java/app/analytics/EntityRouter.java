/*
 * Sends a URL or target string onward by wrapping it in an EntityAdvInfo and calling its Go method
 * with the given context. The open, route and go methods all pass straight to openAdv.
 */
package app.analytics;

import android.content.Context;

import com.allavio.android.app.base.entity.EntityAdvInfo;

public class EntityRouter {

    public static void openAdv(Context context, String url) {
        new EntityAdvInfo(url).Go(context);
    }

    public static void open(Context context, String target) {
        openAdv(context, target);
    }

    public static void route(Context context, String target) {
        openAdv(context, target);
    }

    public static void go(Context context, String target) {
        openAdv(context, target);
    }
}
