/*
 * Reads the integer after "params" in the raw URI and opens a BackToMainDialog for that page,
 * returning false with no dialog when the value is missing, empty or not a number.
 */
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
        int start=rawUri.indexOf("params");
        if(start<0){
            return false;
        }
        int end=rawUri.indexOf('&',start);
        // With no '&', the value stops one character before the URI's end, so "x?params=3/" gives
        // end 10.
        if(end<0){
            end=rawUri.length()-1;
        }
        // Adding 7 skips "params" and one separator; e.g. "x?params=3&y" gives start 2, end 10 and
        // the slice "3".
        if(start+7>end){
            return false;
        }
        String paramsStr=rawUri.substring(start+7,end);
        int page;
        try{
            // A non-numeric or out-of-range value throws here and becomes a false return.
            page=Integer.parseInt(paramsStr);
        }catch(NumberFormatException e){
            return false;
        }
        new BackToMainDialog(context).backToMain(page);
        return true;
    }
}
