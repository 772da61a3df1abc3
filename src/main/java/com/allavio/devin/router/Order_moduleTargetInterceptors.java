/*
 * Assigns interceptor-name arrays to the three order-module route classes; OrderEditActivity is
 * the only one given a non-empty name.
 */
package com.allavio.devin.router;

import java.util.Map;

public class Order_moduleTargetInterceptors implements TargetInterceptors {
    @Override public void handle(Map<Class<?>, String[]> interceptorMap) {
        interceptorMap.put(com.allavio.android.app.order.NameAuthenticationActivity.class, new String[]{""});
        // Interceptors are named by plain strings, like the keys Base_moduleInterceptorTable puts
        // in its map.
        interceptorMap.put(com.allavio.android.app.order.OrderEditActivity.class, new String[]{"CartOrderInterceptor"});
        interceptorMap.put(com.allavio.android.app.order.test.TestActivity.class, new String[]{""});
    }
}
