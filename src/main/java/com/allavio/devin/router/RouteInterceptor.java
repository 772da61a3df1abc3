package com.allavio.devin.router;

import android.content.Context;

/**
 * Runs before a route opens its target; returning true stops the route.
 */
public interface RouteInterceptor {
    boolean intercept(Context context, RouteRequest request);
}
