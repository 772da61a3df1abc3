/*
 * Extracts the text after "params" from the raw URI and opens a customer service consult page with
 * a fixed title string and that text, always returning true.
 */
package com.allavio.android.app.routeinterceptor;

import android.content.Context;

import com.allavio.android.app.dialog.CustomerServiceDialog;
import com.allavio.devin.router.RouteInterceptor;
import com.allavio.devin.router.RouteRequest;
import com.allavio.devin.router.annotation.Interceptor;

/**
 * @des 弹出咨询客服的dialog
 * @params params 展示内容, 截取到&title之前
 * */
@Interceptor("CustomerServiceDialogInterceptor")
public class CustomerServiceDialogInterceptor implements RouteInterceptor {
    @Override
    public boolean intercept(Context context, RouteRequest routeRequest) {
        String rawUri=routeRequest.getExtras().getString("raw_uri");
        String paramsStr;
        // The value ends at "&title" when present, else one character before the URI's end; e.g.
        // "x?params=hi&title=t" gives start 9, end 11 and "hi".
        if(rawUri.indexOf("&title")==-1){
            paramsStr=rawUri.substring(rawUri.indexOf("params")+7,rawUri.length()-1);
        }else{
            paramsStr=rawUri.substring(rawUri.indexOf("params")+7,rawUri.indexOf("&title"));
        }
        new CustomerServiceDialog(context).openCustomerServiceConsultPage("示例客服",paramsStr);
        return true;
    }
}
