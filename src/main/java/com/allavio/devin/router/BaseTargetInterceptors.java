/*
 * Gives the three base-module targets their interceptor names. The two dialogs get the names
 * BaseInterceptorTable registers, and ActivityExamineStting gets a one-element array holding an
 * empty string.
 */
package com.allavio.devin.router;

import java.util.Map;

public class BaseTargetInterceptors implements TargetInterceptors {
    @Override
    public void handle(Map<Class<?>, String[]> interceptors) {
        interceptors.put(com.allavio.android.app.base.activity.ActivityExamineStting.class, new String[]{""});
        interceptors.put(com.allavio.android.app.base.dialog.Confirm425Dialog.class, new String[]{"Confirm425DialogInterceptor"});
        interceptors.put(com.allavio.android.app.base.dialog.CurrencyDialog.class, new String[]{"CurrencyDialogDialogInterceptor"});
    }
}
