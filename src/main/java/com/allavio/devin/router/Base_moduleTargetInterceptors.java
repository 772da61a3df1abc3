/*
 * Maps three target classes to arrays of interceptor names, keyed by class rather than by path.
 */
package com.allavio.devin.router;

import java.util.Map;

public class Base_moduleTargetInterceptors implements TargetInterceptors {
    @Override public void handle(Map<Class<?>, String[]> interceptorMap) {
        // This name is the same string Base_moduleInterceptorTable uses as the key for the
        // Confirm425DialogInterceptor class.
        interceptorMap.put(com.allavio.android.app.base.dialog.Confirm425Dialog.class, new String[]{"Confirm425DialogInterceptor"});
        interceptorMap.put(com.allavio.android.app.base.activity.ActivityExamineStting.class, new String[]{""});
        interceptorMap.put(com.allavio.android.app.base.dialog.CurrencyDialog.class, new String[]{"CurrencyDialogDialogInterceptor"});
    }
}
