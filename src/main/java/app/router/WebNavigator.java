/*
 * Opens the app's web route through Router, passing webParam.toString() as pam1 and the site as a
 * second parameter, and does nothing when webParam is null.
 */
package app.router;

import android.content.Context;

import com.allavio.android.app.base.entity.EntityWebParam;
import com.allavio.devin.router.Router;

public class WebNavigator {

    public static void openWebPage(Context context, EntityWebParam webParam, String site) {
        if (webParam != null) {
            Router.build("epet://app/web?pam1=" + webParam.toString()
                    + "&epet_site=" + site)
                    .go(context);
        }

    }
}
