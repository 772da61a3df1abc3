/*
 * Takes the text after "params" from the raw URI, drops the URI's last character, decrypts it with
 * AesUtil and passes the result to a download-app dialog, always returning true.
 */
package com.allavio.android.app.routeinterceptor;

import android.content.Context;

import com.allavio.android.app.dialog.DownLoadAppDialog;
import com.allavio.devin.router.RouteInterceptor;
import com.allavio.devin.router.RouteRequest;
import com.allavio.devin.router.annotation.Interceptor;

import app.util.AesUtil;

/**
 * @des 弹出下载App的dialog
 * @params 跳转链接
 * */
@Interceptor("DownLoadDialogInterceptor")
public class DownLoadDialogInterceptor implements RouteInterceptor {
    @Override
    public boolean intercept(Context context, RouteRequest routeRequest) {
        String rawUri=routeRequest.getExtras().getString("raw_uri");
        // The slice runs to the URI's end, so any '&' parameters after "params" become part of the
        // decrypted input.
        String paramsStr=rawUri.substring(rawUri.indexOf("params")+7,rawUri.length()-1);
        new DownLoadAppDialog(context).downLoad(AesUtil.decrypt(paramsStr));
        return true;
    }
}
