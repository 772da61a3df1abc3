package com.allavio.devin.router;

import java.util.Map;

/** Test helper: the interceptor table of the "routertest" module (see RouterTest). */
public class RoutertestInterceptorTable implements InterceptorTable {
    @Override
    public void handle(Map<String, Class<? extends RouteInterceptor>> interceptors) {
        interceptors.put("StopInterceptor", RouterTest.StopInterceptor.class);
    }
}
