/*
 * Maps the home index template fragment class to a one-element array of interceptor names,
 * replacing any earlier entry for that class.
 */
package com.allavio.devin.router;

import com.allavio.android.home.fragment.MainIndexTemplateFragment;

import java.util.Map;

public class HomeTargetInterceptors implements TargetInterceptors {

    @Override
    public void handle(Map<Class<?>, String[]> interceptors) {

        interceptors.put(MainIndexTemplateFragment.class, new String[]{""});

    }
}
