/*
 * Static entry points that open screens, either through an implicit intent action or through a
 * named route string.
 */
package app.jump;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.allavio.android.app.base.entity.EntityWebParam;
import com.allavio.android.app.base.manager.ManagerRoute;

import app.router.WebNavigator;

/**
 * @description 页面路由，通过此类打开需要跳转的页面。
 */
public class ActivityRouter {

    public static void openAction(Context from, String action) {
        openActionWithId(from, action, null);
    }

    public static void openActionWithId(Context from, String action, String id) {
        if (from == null || TextUtils.isEmpty(action))
            return;
        Intent intent = new Intent(action);
        // Limiting the intent to this app's package keeps the action from resolving to an activity
        // in another app.
        intent.setPackage(from.getPackageName());
        if (!TextUtils.isEmpty(id)) {
            intent.putExtra("id", id);
        }
        from.startActivity(intent);
    }

    public static void jumpRoute(Context from, String route, String param) {
        if (from == null || TextUtils.isEmpty(route))
            return;
        // The route "web" opens a web page, with param wrapped in EntityWebParam; any other route
        // goes to ManagerRoute with an empty trailing string.
        if ("web".equals(route)) {
            WebNavigator.openWebPage(from, new EntityWebParam(param), "");
        } else {
            ManagerRoute.jump(from, route, param, "");
        }
    }
}
