/*
 * Checks that each module registered in MODULES has a route table class and that every Activity
 * those tables route to is declared in the app's manifest. For each module the table class is
 * found by name, built by reflection and asked to fill a route map. Each Activity target is then
 * looked up through the PackageManager. Targets that are not declared are gathered across all
 * modules and reported in one failure, so a single run lists every missing one.
 */
package com.allavio.devin.router;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Every module BaseApplication registers has a route table, and every screen a table routes to is in the manifest. */
@RunWith(RobolectricTestRunner.class)
public class AppRouteTablesTest {

    /** The modules BaseApplication.onCreate hands to Router.initialize. */
    private static final String[] MODULES = {"app", "order", "home", "user", "base", "goods", "opgc"};

    @Test
    public void registeredModulesRouteToDeclaredScreens() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        List<String> undeclared = new ArrayList<>();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        for (String module : MODULES) {
            // Capitalises the first letter, so "order" tries "Order_moduleRouteTable" first and
            // then "OrderRouteTable".
            String name = Character.toUpperCase(module.charAt(0)) + module.substring(1);
            Map<String, Class<?>> routes = new LinkedHashMap<>();
            List<Object> mappings = new ArrayList<>();
            boolean found = false;
            // Both prefixes are tried; if both classes exist, both fill the same route map.
            for (String prefix : new String[]{name + "_module", name}) {
                try {
                    ((RouteTable) Class.forName("com.allavio.devin.router." + prefix + "RouteTable")
                            .getDeclaredConstructor().newInstance()).handle(routes, mappings);
                    // Set only after a class loads and its handle call returns; any other
                    // exception fails the test.
                    found = true;
                } catch (ClassNotFoundException notThere) {
                    // the other prefix may hold the module's table
                }
            }
            // A module with neither class fails here, before its routes are checked.
            assertTrue("module " + module + " has no route table", found);
            for (Map.Entry<String, Class<?>> route : routes.entrySet()) {
                // Targets that are not Activity subclasses are skipped, since only activities need
                // a manifest entry.
                if (Activity.class.isAssignableFrom(route.getValue())) {
                    try {
                        // getActivityInfo throws NameNotFoundException when the class is not
                        // declared for this package.
                        pm.getActivityInfo(new ComponentName(pkg, route.getValue().getName()), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        undeclared.add(route.getValue().getName());
                    }
                }
            }
        }
        // Reported once, after every module has been checked.
        assertTrue("routed to but not in the manifest: " + undeclared, undeclared.isEmpty());
    }
}
