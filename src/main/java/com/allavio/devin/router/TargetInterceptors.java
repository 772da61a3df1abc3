package com.allavio.devin.router;

import java.util.Map;

/**
 * A module's generated table of the interceptor names each route target goes through
 * (an empty name stands for none).
 */
public interface TargetInterceptors {
    void handle(Map<Class<?>, String[]> interceptors);
}
