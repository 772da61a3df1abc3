/*
 * Gives each of the three classes routed by Home_moduleRouteTable an interceptor-name array. Every
 * array holds exactly one element, an empty string.
 */
package com.allavio.devin.router;

import java.util.Map;

public class Home_moduleTargetInterceptors implements TargetInterceptors {
    @Override public void handle(Map<Class<?>, String[]> interceptorMap) {
        interceptorMap.put(com.allavio.android.home.independent.HomeIndependentActivity.class, new String[]{""});
        interceptorMap.put(com.allavio.android.home.independent.HomeVideoSinglePage.class, new String[]{""});
        interceptorMap.put(com.allavio.android.home.fragment.MainIndexTemplateFragment.class, new String[]{""});
    }
}
