/*
 * Guards the message center route by login state: a signed-out user is sent to the "login" route
 * and true is returned, while a signed-in user gets false with no jump.
 */
package com.allavio.android.app.routeinterceptor;

import android.content.Context;

import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.devin.router.RouteInterceptor;
import com.allavio.devin.router.RouteRequest;
import com.allavio.devin.router.annotation.Interceptor;

import app.util.AppPrefs;

/**
 * @des 消息中心页
 * @params 无
 * */
@Interceptor("MessageCenterInterceptor")
public class MessageCenterInterceptor implements RouteInterceptor {
    @Override
    public boolean intercept(Context context, RouteRequest routeRequest) {
        boolean interceptor=false;
        if(!AppPrefs.getInstance().isLoggedIn()){//如果未登录，跳转至登录页
            interceptor=true;
            ManagerRoute.jump(context,"login","","");
        }
        return interceptor;
    }
}
