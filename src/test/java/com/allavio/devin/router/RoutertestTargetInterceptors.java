package com.allavio.devin.router;

import java.util.Map;

/** Test helper: the target interceptors of the "routertest" module (see RouterTest). */
public class RoutertestTargetInterceptors implements TargetInterceptors {
    @Override
    public void handle(Map<Class<?>, String[]> interceptors) {
        interceptors.put(RouterTest.TypedTarget.class, new String[]{""});
        interceptors.put(RouterTest.StoppedTarget.class, new String[]{"StopInterceptor"});
    }
}
