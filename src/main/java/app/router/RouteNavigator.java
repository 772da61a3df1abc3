/*
 * Turns a route path and an optional parameter map into a URL in the app's custom scheme and hands
 * it to the Router builder, which opens it with the given context. All three entry points build
 * the same URL from buildUrl plus buildQuery. They differ only in whether they add a transition
 * animation pair or a request code before go.
 */
package app.router;

import android.content.Context;

import com.allavio.devin.router.Router;

import java.util.HashMap;
import java.util.Set;

public class RouteNavigator {

    private static String buildUrl(String path) {
        return new StringBuffer().append("epet://")
                .append("app/")
                .append(path).toString();
    }

    /**
     * Builds a query string by plain concatenation. For example a map holding oid=12 becomes
     * "?oid=12&". A null or empty map yields an empty string, leaving the bare path. HashMap
     * iteration order decides the order of the pairs.
     */
    private static String buildQuery(final HashMap<String, Object> pams) {
        StringBuffer stringBuffer = new StringBuffer();
        if (pams != null && !pams.isEmpty()) {
            Set<String> keys = pams.keySet();
            stringBuffer.append("?");
            for (String key : keys) {
                stringBuffer.append(key)
                        .append("=").append(pams.get(key)).append("&");
            }
        }
        return stringBuffer.toString();
    }

    public static void open(Context context, String path, HashMap<String, Object> pams) {
        Router.build(buildUrl(path) + buildQuery(pams))
                .go(context);
    }

    public static void openWithAnim(Context context, String path, HashMap<String, Object> pams, int enter, int exit) {
        Router.build(buildUrl(path) + buildQuery(pams))
                .anim(enter, exit)
                .go(context);
    }

    public static void openForResult(Context context, String path, HashMap<String, Object> pams, int requestCode) {
        Router.build(buildUrl(path) + buildQuery(pams))
                .requestCode(requestCode)
                .go(context);
    }


}
