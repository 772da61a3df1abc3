/*
 * Routed dialog for path AsyncPop, placed behind AsyncPopInterceptor. showPop sends a GET request
 * to the ShowPopWindow user-center endpoint, passing the pmid and the url under
 * AppConfig.paramKey. It sends only when the current activity is a BaseActivity and
 * ForegroundChecker reports the app in the foreground. The dialog is dismissed whether or not the
 * request goes out.
 */
package com.allavio.android.app.dialog;

import android.content.Context;

import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.devin.router.annotation.Route;

import app.config.AppConfig;

import app.util.ForegroundChecker;

@Route(path="AsyncPop", interceptors = "AsyncPopInterceptor")
public class AsyncPopWindow extends BasicDialog {

    public AsyncPopWindow(Context context){
        super(context);
    }
    public void showPop(String did_pmid, String url){
        boolean pop = false;
        // 这里进行是否应该弹窗的判断，如果符合弹框条件的则弹窗。
        MyActivityManager activityManager = MyActivityManager.getInstance();
        if(activityManager.getCurrentActivity() != null
                && activityManager.getCurrentActivity() instanceof BaseActivity){
            if(ForegroundChecker.isForeground()){
                pop = true;
            }
        }
        if(pop) {
            XHttpUtils httpUtils = new XHttpUtils(0, context, HttpRequest.HttpMethod.GET, null);
            httpUtils.addPara("pmid", did_pmid);
            httpUtils.addPara(AppConfig.paramKey, url);
            httpUtils.send("/user/UserCenter.html?do=ShowPopWindow");
        }
        this.dismiss();
    }
}
