/*
 * Resolves a uri string to a registered Mapping, copies the uri's query parameters into the
 * request's extras, runs the target's interceptors and then either invokes the mapping's method or
 * starts the target Activity. initialize fills four static maps from generated table classes found
 * by name through reflection, addRouter adds single routes, and go only reads them, apart from
 * caching interceptor instances. initialize has to run before go, since with empty maps every uri
 * is logged as having no route and dropped. initialize and addRouter hold the class lock while go
 * and its helpers do not.
 */
package com.allavio.devin.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.allavio.devin.router.annotation.Route;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens routes such as {@code epet://app/<path>?k=v}: the generated tables of the registered
 * modules map the path ("app/<path>") to the class it opens and name the interceptors that class
 * goes through; the query parameters become the extras, typed as the route's {@link ExtraTypes} say.
 * <p>
 * A module name finds its tables by name in this package: "order" reads {@code OrderRouteTable},
 * {@code OrderInterceptorTable} and {@code OrderTargetInterceptors} as well as
 * {@code Order_moduleRouteTable} and so on; where both exist the plain name wins a clash.
 */
public final class Router {
    /** Key of the extra that holds the uri as it was given to {@link #build(String)}. */
    public static final String RAW_URI = "raw_uri";

    private static final String TAG = "Router";
    private static final String TABLE_PACKAGE = "com.allavio.devin.router.";

    /**
     * Path to Mapping, keyed as the tables or addRouter give it, for example "app/order"; a later
     * put for the same path replaces the earlier Mapping.
     */
    private static final Map<String, Mapping> sMappings = new HashMap<>();
    /**
     * Interceptor name to its class, as the InterceptorTable classes fill it; interceptorsOf turns
     * these into instances on first use.
     */
    private static final Map<String, Class<? extends RouteInterceptor>> sInterceptorClasses = new HashMap<>();
    /**
     * Target class to the interceptor names it goes through; an entry here takes precedence over
     * the target's Route annotation.
     */
    private static final Map<Class<?>, String[]> sTargetInterceptors = new HashMap<>();
    /**
     * One instance per interceptor name, created on first use and shared by every route naming it
     * until the next initialize.
     */
    private static final Map<String, RouteInterceptor> sInterceptors = new HashMap<>();
    private static boolean sDebuggable;

    private Router() {
    }

    public static synchronized void initialize(Configuration configuration) {
        // All four maps are cleared, so a second call replaces the whole registry, including
        // routes from addRouter and cached interceptors, rather than merging into it.
        sMappings.clear();
        sInterceptorClasses.clear();
        sTargetInterceptors.clear();
        sInterceptors.clear();
        // Set before any table is loaded because newTable reads it to decide whether to log each
        // loaded table.
        sDebuggable = configuration.mDebuggable;
        // Modules are loaded in list order, so for the same path a later module's route replaces
        // an earlier module's.
        for (String module : configuration.mModules) {
            boolean found = false;
            // "_module" tables first, so the table of the plain name has the last word
            for (String prefix : tablePrefixes(module)) {
                // The non-short-circuit |= makes both prefixes load even after the first found a
                // table; the module counts as found if any table of either prefix existed.
                found |= loadTables(prefix);
            }
            if (!found) {
                // A missing module is only logged; loading continues with the next module.
                Log.w(TAG, "no generated tables for module \"" + module + "\"");
            }
        }
    }

    /** Adds a route for a class no generated table lists; the class's {@link Route} names its interceptors. */
    public static synchronized void addRouter(String path, Class<?> target) {
        // The mapping has no method and an empty ExtraTypes; no table lists this class in
        // sTargetInterceptors unless one names it, so interceptorsOf falls back to its Route
        // annotation. The next initialize clears this route, so it has to be added again after
        // that.
        sMappings.put(path, new Mapping(path, target, null, new ExtraTypes()));
    }

    public static RouteRequest build(String uri) {
        // Nothing is resolved here; the uri is looked up only when the request reaches go.
        return new RouteRequest(uri);
    }

    static void go(Context context, RouteRequest request) {
        String uri = request.getUri();
        // A null uri is treated like an unknown one: logged and dropped.
        Mapping mapping = uri == null ? null : find(uri);
        if (mapping == null) {
            Log.w(TAG, "no route for " + uri);
            return;
        }
        // The request's own extras are filled in place, so extras set on the request before go
        // travel with the query parameters.
        Bundle extras = request.getExtras();
        for (Map.Entry<String, String> param : parseQuery(uri).entrySet()) {
            mapping.getExtraTypes().putExtra(extras, param.getKey(), param.getValue());
        }
        // Put after the query parameters, so a parameter named raw_uri cannot replace the uri.
        extras.putString(RAW_URI, uri);

        // Interceptors run in their listed order after the extras are filled; the first that
        // returns true ends the route and nothing is opened.
        for (RouteInterceptor interceptor : interceptorsOf(mapping.getTarget())) {
            if (interceptor.intercept(context, request)) {
                if (sDebuggable) {
                    Log.d(TAG, uri + " stopped by " + interceptor.getClass().getSimpleName());
                }
                return;
            }
        }

        // A mapping with a method is invoked with the extras and never starts an activity,
        // whatever its target.
        if (mapping.getMethod() != null) {
            mapping.getMethod().invoke(context, extras);
            return;
        }
        Class<?> target = mapping.getTarget();
        // Only Activity subclasses can be started; any other target is logged and dropped.
        if (target == null || !Activity.class.isAssignableFrom(target)) {
            Log.w(TAG, uri + ": " + (target == null ? "no target" : target.getName() + " is not an Activity"));
            return;
        }
        Intent intent = new Intent(context, target);
        intent.putExtras(extras);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // A negative request code means a plain start; zero or above asks for a result.
            if (request.getRequestCode() >= 0) {
                activity.startActivityForResult(intent, request.getRequestCode());
            } else {
                activity.startActivity(intent);
            }
            if (request.hasAnim()) {
                // Applied right after starting so the transition replaces the default one for this
                // start only.
                activity.overridePendingTransition(request.getEnterAnim(), request.getExitAnim());
            }
        } else {
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK; the request code and animation are not used on this path.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private static String[] tablePrefixes(String module) {
        // Only the first letter is upper-cased: "order" gives {"Order_module", "Order"},
        // "pay_module" gives just {"Pay_module"}. An empty module name throws at charAt(0).
        String name = Character.toUpperCase(module.charAt(0)) + module.substring(1);
        return name.endsWith("_module") ? new String[]{name} : new String[]{name + "_module", name};
    }

    private static boolean loadTables(String prefix) {
        boolean found = false;
        RouteTable routeTable = newTable(prefix + "RouteTable", RouteTable.class);
        if (routeTable != null) {
            found = true;
            Map<String, Class<?>> routes = new LinkedHashMap<>();
            List<Object> mappings = new ArrayList<>();
            // The table puts plain path-to-class routes into routes and full Mapping objects into
            // mappings.
            routeTable.handle(routes, mappings);
            for (Map.Entry<String, Class<?>> route : routes.entrySet()) {
                sMappings.put(route.getKey(), new Mapping(route.getKey(), route.getValue(), null, new ExtraTypes()));
            }
            // Mapping items are applied after the plain routes, so a path listed both ways keeps
            // the full Mapping; items that are not a Mapping are skipped.
            for (Object item : mappings) {
                if (item instanceof Mapping) {
                    sMappings.put(((Mapping) item).getPath(), (Mapping) item);
                }
            }
        }
        InterceptorTable interceptorTable = newTable(prefix + "InterceptorTable", InterceptorTable.class);
        if (interceptorTable != null) {
            found = true;
            interceptorTable.handle(sInterceptorClasses);
        }
        TargetInterceptors targetInterceptors = newTable(prefix + "TargetInterceptors", TargetInterceptors.class);
        if (targetInterceptors != null) {
            found = true;
            targetInterceptors.handle(sTargetInterceptors);
        }
        return found;
    }

    /**
     * Looks up a table class in TABLE_PACKAGE and creates it through its no-argument constructor.
     */
    private static <T> T newTable(String simpleName, Class<T> type) {
        Class<?> table;
        try {
            table = Class.forName(TABLE_PACKAGE + simpleName);
        } catch (ClassNotFoundException e) {
            // A missing class is the normal case for a table a module does not have, so it returns
            // null without a log.
            return null;
        }
        try {
            T instance = type.cast(table.getDeclaredConstructor().newInstance());
            if (sDebuggable) {
                Log.d(TAG, "loaded " + simpleName);
            }
            return instance;
        } catch (ReflectiveOperationException | ClassCastException | LinkageError e) {
            Log.w(TAG, "cannot load " + simpleName, e);
            return null;
        }
    }

    /** "scheme://app/path?query" is looked up as written, then as "app/path". */
    private static Mapping find(String uri) {
        int query = uri.indexOf('?');
        String path = query < 0 ? uri : uri.substring(0, query);
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        Mapping mapping = sMappings.get(path);
        int scheme = path.indexOf("://");
        if (mapping == null && scheme >= 0) {
            mapping = sMappings.get(path.substring(scheme + 3));
        }
        return mapping;
    }

    /** Query parameters in order; values are taken up to the next '&' and percent-decoded where they can be. */
    private static Map<String, String> parseQuery(String uri) {
        Map<String, String> params = new LinkedHashMap<>();
        int query = uri.indexOf('?');
        if (query < 0) {
            return params;
        }
        // Example: "id=7&name=a%20b&flag&=x" gives id to "7", name to "a b", flag to "" and drops
        // "=x" for its empty key. Only the first '=' splits a pair, and a repeated key keeps its
        // first position but takes the last value.
        for (String pair : uri.substring(query + 1).split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            if (!key.isEmpty()) {
                params.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return params;
    }

    private static String decode(String text) {
        try {
            // URLDecoder also turns '+' into a space.
            return URLDecoder.decode(text, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            // A malformed escape such as "%zz" throws, and the text is then kept as written
            // instead of failing the route.
            return text;
        }
    }

    private static List<RouteInterceptor> interceptorsOf(Class<?> target) {
        List<RouteInterceptor> result = new ArrayList<>();
        // A mapping without a target has no interceptors.
        if (target == null) {
            return result;
        }
        String[] names = sTargetInterceptors.get(target);
        // Only a class with no table entry falls back to its Route annotation, and one with
        // neither gets no interceptors.
        if (names == null) {
            Route route = target.getAnnotation(Route.class);
            names = route != null ? route.interceptors() : new String[0];
        }
        for (String name : names) {
            // An empty name stands for no interceptor and is skipped.
            if (name == null || name.isEmpty()) {
                continue;
            }
            RouteInterceptor interceptor = sInterceptors.get(name);
            if (interceptor == null) {
                Class<? extends RouteInterceptor> type = sInterceptorClasses.get(name);
                if (type == null) {
                    Log.w(TAG, "no interceptor registered as " + name);
                    // An unregistered name is logged and skipped; the remaining interceptors still
                    // run.
                    continue;
                }
                try {
                    interceptor = type.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    Log.w(TAG, "cannot create interceptor " + name, e);
                    // A failed creation is not cached, so it is tried again on every go.
                    continue;
                }
                sInterceptors.put(name, interceptor);
            }
            result.add(interceptor);
        }
        return result;
    }
}
