/*
 * Registered under the name "CartOrderInterceptor" but acts on nothing: it returns false for every
 * request without reading the context or request.
 */
package com.allavio.android.app.routeinterceptor;

import android.content.Context;

import com.allavio.devin.router.RouteInterceptor;
import com.allavio.devin.router.RouteRequest;
import com.allavio.devin.router.annotation.Interceptor;

@Interceptor("CartOrderInterceptor")
public class CartOrderInterceptor implements RouteInterceptor {
    @Override
    public boolean intercept(Context context, RouteRequest routeRequest) {
        return false;
    }
}
