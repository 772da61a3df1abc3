/*
 * Puts two route interceptor classes into the caller's map under string names, which
 * Base_moduleTargetInterceptors then refers to.
 */
package com.allavio.devin.router;

import java.util.Map;

public class Base_moduleInterceptorTable implements InterceptorTable {
    @Override public void handle(Map<String, Class<? extends RouteInterceptor>> interceptorMap) {
        // Map.put replaces any class already stored under the same name.
        interceptorMap.put("Confirm425DialogInterceptor", com.allavio.android.app.base.routeinterceptor.Confirm425DialogInterceptor.class);
        interceptorMap.put("CurrencyDialogDialogInterceptor", com.allavio.android.app.base.routeinterceptor.CurrencyDialogDialogInterceptor.class);
    }
}
