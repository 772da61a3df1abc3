/*
 * Reads the query part of the raw URI in the request extras, splits it into a key-value map, and
 * shows an AsyncPopWindow with the "aycid" value and the value under AppConfig.paramKey.
 */
package com.allavio.android.app.routeinterceptor;

import android.content.Context;
import android.util.Log;

import com.allavio.android.app.dialog.AsyncPopWindow;
import com.allavio.devin.router.RouteInterceptor;
import com.allavio.devin.router.RouteRequest;
import com.allavio.devin.router.annotation.Interceptor;

import app.config.AppConfig;

import java.util.HashMap;

/**
 * @des 解析链接参数并弹出AsyncPopWindow
 * @params aycid
 * */
@Interceptor("AsyncPopInterceptor")
public class AsyncPopInterceptor implements RouteInterceptor {
    @Override
    public boolean intercept(Context context, RouteRequest routeRequest) {
        Log.d(AsyncPopInterceptor.class.getSimpleName(), "拦截");
        String rawUri=routeRequest.getExtras().getString("raw_uri");
        // Keeps the text after the first '?' and drops the URI's last character, e.g.
        // "x?aycid=5&k=v/" becomes "aycid=5&k=v"; with no '?', indexOf gives -1 and the slice
        // starts at 0.
        String paramsStr=rawUri.substring(rawUri.indexOf("?")+1,rawUri.length()-1);
        String[] paramsStrArr=paramsStr.split("&");
        HashMap<String,String> params=new HashMap<>();
        for(String item: paramsStrArr){
            // A pair without '=' maps to an empty string, "a=b=c" keeps only "b", and a later
            // duplicate key overwrites an earlier one.
            String[] itemArr=item.split("=");
            if(itemArr.length>1){
                params.put(itemArr[0],itemArr[1]);
            }else{
                params.put(itemArr[0],"");
            }
        }
        new AsyncPopWindow(context).showPop(params.get("aycid"),params.get(AppConfig.paramKey));
        // Returns true even when a key is absent and the pop window receives null from the map.
        return true;
    }
}
