/*
 * Slices the text after "params" and one separator, minus the URI's last character, out of the raw
 * URI, hands it to a bottom sheet dialog and returns true.
 */
package com.allavio.android.app.routeinterceptor;

import android.content.Context;

import com.allavio.android.app.dialog.DialogShowBottom;
import com.allavio.devin.router.RouteInterceptor;
import com.allavio.devin.router.RouteRequest;
import com.allavio.devin.router.annotation.Interceptor;

/**
 * @des 由底部弹出并展示数据的dialog
 * @params list列表集合数据
 * */
@Interceptor("SheetDialogInterceptor")
public class SheetDialogInterceptor implements RouteInterceptor {
    @Override
    public boolean intercept(Context context, RouteRequest routeRequest) {
        String rawUri=routeRequest.getExtras().getString("raw_uri");
        // E.g. "x?params=abc/" has length 13, so the slice runs from 9 to 12 and yields "abc".
        String paramsStr=rawUri.substring(rawUri.indexOf("params")+7,rawUri.length()-1);
        new DialogShowBottom(context).setGoods(paramsStr);
        return true;
    }
}
