/*
 * Contract for a table that fills a caller-owned map from interceptor name to RouteInterceptor
 * class.
 */
package com.allavio.devin.router;

import java.util.Map;

public interface InterceptorTable {
    void handle(Map<String, Class<? extends RouteInterceptor>> interceptors);
}
