/*
 * Maps two interceptor names to their RouteInterceptor classes in the caller's map. These are the
 * same two strings that BaseTargetInterceptors assigns to Confirm425Dialog and CurrencyDialog, so
 * renaming one means changing both files.
 */
package com.allavio.devin.router;

import java.util.Map;

import com.allavio.android.app.base.routeinterceptor.Confirm425DialogInterceptor;
import com.allavio.android.app.base.routeinterceptor.CurrencyDialogDialogInterceptor;

public class BaseInterceptorTable implements InterceptorTable {
    @Override
    public void handle(Map<String, Class<? extends RouteInterceptor>> interceptors) {
        interceptors.put("CurrencyDialogDialogInterceptor", CurrencyDialogDialogInterceptor.class);
        interceptors.put("Confirm425DialogInterceptor", Confirm425DialogInterceptor.class);
    }
}
