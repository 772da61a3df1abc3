/*
 * Fills a caller-provided map from string keys to the app's route interceptor classes. Each key
 * equals the simple name of the class it maps to. The map is changed in place rather than
 * returned, so whatever the caller put in before stays unless a key here replaces it.
 */
package com.allavio.devin.router;

import com.allavio.android.app.routeinterceptor.AsyncPopInterceptor;
import com.allavio.android.app.routeinterceptor.BackToMainDialogInterceptor;
import com.allavio.android.app.routeinterceptor.BottomListDialogInterceptor;
import com.allavio.android.app.routeinterceptor.CartOrderInterceptor;
import com.allavio.android.app.routeinterceptor.CustomerServiceDialogInterceptor;
import com.allavio.android.app.routeinterceptor.DownLoadDialogInterceptor;
import com.allavio.android.app.routeinterceptor.MessageCenterInterceptor;
import com.allavio.android.app.routeinterceptor.SheetDialogInterceptor;

import java.util.Map;

public class AppInterceptorTable implements InterceptorTable {
    /**
     * 自定义拦截器，由业务自行填充
     *
     * @param pPref 拦截器偏好设置
     */
    @Override
    public void handle(Map<String, Class<? extends RouteInterceptor>> pPref) {
        // Keys are matched as exact strings. Map.put replaces any class already stored under the
        // same key, so a repeated name would keep only the last class put for it.
        pPref.put("BackToMainDialogInterceptor", BackToMainDialogInterceptor.class);
        pPref.put("AsyncPopInterceptor", AsyncPopInterceptor.class);
        pPref.put("BottomListDialogInterceptor", BottomListDialogInterceptor.class);
        pPref.put("MessageCenterInterceptor", MessageCenterInterceptor.class);
        pPref.put("SheetDialogInterceptor", SheetDialogInterceptor.class);
        pPref.put("CartOrderInterceptor", CartOrderInterceptor.class);
        pPref.put("CustomerServiceDialogInterceptor", CustomerServiceDialogInterceptor.class);
        pPref.put("DownLoadDialogInterceptor", DownLoadDialogInterceptor.class);
    }
}
