package com.allavio.android.app.routeinterceptor;

import android.content.Context;

import com.allavio.android.app.dialog.BackToMainDialog;
import com.allavio.devin.router.RouteInterceptor;
import com.allavio.devin.router.RouteRequest;
import com.allavio.devin.router.annotation.Interceptor;

/**
 * @des 跳出主页弹框,用于中断跳转
 * @params params 页面
 * */
@Interceptor("BackToMainDialogInterceptor")
public class BackToMainDialogInterceptor implements RouteInterceptor {
    @Override
    public boolean intercept(Context context, RouteRequest routeRequest) {
        String rawUri=routeRequest.getExtras().getString("raw_uri");
        String paramsStr=rawUri.substring(rawUri.indexOf("params")+7,rawUri.length()-1);
        int page=Integer.parseInt(paramsStr);
        new BackToMainDialog(context).backToMain(page);
        return true;
    }
}
