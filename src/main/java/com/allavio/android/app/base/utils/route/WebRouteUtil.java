/*
 * Opens the web page route, passing webPam's string form as pam1 and the site as epet_site, both
 * without encoding. A null webPam opens nothing.
 */
package com.allavio.android.app.base.utils.route;

import android.content.Context;

import com.allavio.android.app.base.entity.EntityWebParam;
import com.allavio.devin.router.Router;

public class WebRouteUtil {

    public static void jumpWebPage(Context context, EntityWebParam webPam, String epet_site) {
        if (webPam != null)
            Router.build("epet://app/web?pam1=" + webPam.toString() + "&epet_site=" + epet_site).go(context);
    }
}
