/*
 * Base for a single HTTP request that collects parameters into an EntityHttpParamInfo, sends them
 * with HttpUtils as GET or POST, and reports each stage to an optional OnPostResultListener. Every
 * callback passes the request code given to the constructor and the objects set through
 * setObjects, so the listener can tell requests apart. Parameters and the listener must be set
 * before excuteHttp runs, which signs the parameters and then sends. Success and other-mode
 * results first get an extra boolean flag added by isHkEpet.
 */
package com.allavio.android.app.api.http;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.allavio.android.app.activity.TabActivity;
import com.allavio.android.app.api.MySwitch;
import com.allavio.android.app.api.http.entity.EntityHttpParamInfo;
import com.allavio.android.app.api.http.entity.JSONModeInfo;
import com.allavio.android.app.api.http.util.MyCookieStore;
import com.allavio.android.app.api.http.util.OnPostResultListener;
import com.allavio.android.app.api.util.MyActivityManager;
import com.allavio.android.app.c.b_2;
import com.allavio.android.app.g.f_2;
import com.allavio.android.app.g.j;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.api.http.xutils.http.HttpUtils;
import com.allavio.android.app.api.http.xutils.exception.HttpException;
import com.allavio.android.app.api.http.xutils.http.HttpHandler;
import com.allavio.android.app.api.http.xutils.http.callback.RequestCallBack;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.widget.library.b.a_2;
import com.widget.library.b.d;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

/**
 * @desction: 基类网络请求处理框架
 */
public abstract class BaseHttpUtil {
    /** 请求参数 */
    @NonNull
    public EntityHttpParamInfo httpParamInfo;
    /** 接口回调接口 */
    @Nullable
    protected OnPostResultListener postResultListener;
    /** 所有传递过来的对象 */
    protected Object[] objects = null;
    /**  请求类型 */
    protected int current_request_code = 0;
    /** 请求工具 */
    @NonNull
    private HttpUtils finalHttp;
    @NonNull
    private HttpRequest.HttpMethod httpMethod = HttpRequest.HttpMethod.GET;
    private HashMap<String, String> paramKey;
    @NonNull
    protected Context mContext;

    /**
     * 获取当前请求参数对象
     * @return
     */
    @NonNull
    public EntityHttpParamInfo param() {
        return httpParamInfo;
    }
    /**
     * 设置参数
     * @param key
     * @param vaue
     */
    public final void addPara(String key, String vaue) {
        // The first value added for a key wins and later calls with the same key are ignored;
        // adding "page"="1" and then "page"="2" sends only "1".
        if (!paramKey.containsKey(key)) {
            httpParamInfo.addMyBodyParameter(key, vaue);
            paramKey.put(key, vaue);
        }
    }

    public void addFile(String key, File file) {
        // A missing file is not thrown as an error but reported through ResultFailed, and nothing
        // is added.
        if (!file.exists()) {
            setResultFailed(JSONModeInfo.UNNOMAL, "文件不存在");
        } else {
            httpParamInfo.addBodyParameter(key, file);
        }
    }

    public void addFile(String key, String filePath) {
        addFile(key, new File(filePath));
    }

    /**
     * 配置超时
     * @param timeout
     */
    public void configTimeout(int timeout) {
        finalHttp.configTimeout(timeout);
    }

    /**
     * 配置请求重试次数
     * @param loadcount 重试次数
     */
    public void configRequestRetryCount(int loadcount) {
        finalHttp.configRequestRetryCount(loadcount);
    }

    /**
     * 配置http缓存时间
     * @param duration 时间
     */
    public void configCurrentHttpCacheExpiry(long duration) {
        finalHttp.configCurrentHttpCacheExpiry(duration);
    }

    /**
     * 回调方法
     */
    public void setOnPostListener(@Nullable OnPostResultListener jsonListener) {
        // A null listener is ignored, so an existing listener cannot be cleared this way.
        if (null != jsonListener)
            this.postResultListener = jsonListener;
    }

    /**
     * 设置参数object
     * @param objects
     */
    public void setObjects(Object... objects) {
        this.objects = objects;
    }


    /**
     * 正在加载
     * @param total
     * @param current
     * @param isUploading
     */
    protected void setHttpLoading(long total, long current, boolean isUploading) {
        if (null != postResultListener)
            postResultListener.onHttpLoading(current_request_code, total, current, isUploading, objects);
    }

    /**
     * 开始
     */
    protected void setResultStart() {
        if (null != postResultListener)
            postResultListener.resultFirst(current_request_code, objects);
    }

    /**
     * 成功的执行事件
     * @param jsonData
     */
    protected void setResultSucceed(JSONObject jsonData) {
        if (null != postResultListener) {
            // Exceptions from the flag step or from the listener's own handling are caught and
            // logged, so they do not reach the caller, and the failure callback is not called for
            // them.
            try {
                isHkEpet(jsonData);
                postResultListener.ResultSucceed(jsonData, current_request_code, objects);
            } catch (Exception e) {
                f_2.a("BaseHttpUtil.dealResult：在处理JSON的时候出现了小问题：" + e.toString());
                e.printStackTrace();
            }
        }
    }

    /**
     * 其他方式的返回值
     * @param jsonData
     * @param jsonMode
     */
    protected void setResultOther(@NonNull JSONObject jsonData, JSONModeInfo jsonMode) {
        f_2.a("setResultOther(" + jsonData.toString() + ")");
        if (null != postResultListener) {
            // This call is not wrapped in a try block, so exceptions from the listener propagate
            // to the caller.
            isHkEpet(jsonData);
            postResultListener.resultOtherMode(jsonData, jsonMode, current_request_code, objects);
        }
    }

    /**
     * 异常时的事件
     * @param jsonMode
     * @param message
     */
    protected void setResultFailed(JSONModeInfo jsonMode, String message) {
        if (null != postResultListener)
            postResultListener.ResultFailed(current_request_code, jsonMode, message, objects);
    }

    /**
     * 执行完成
     */
    public void setResultFinal() {
        if (null != postResultListener)
            postResultListener.ResultFinal(current_request_code, objects);
    }


    /**
     * @desction: 显示执行结果
     */
    public void setResultShowLog(final String url, final String title, final String json){
        if(MySwitch.getInstance().isShowlogs()){
            // Builds HTML with the URL in blue and the title in red above the raw JSON; the dialog
            // button passes this same content to the sharing page.
            final String content="<font color='blue'>"+url+"</font><br/><font color='red'>"+title+"</font><br/>"+json;
            a_2 dialogMsgSure = new a_2(mContext, content, "发送到通讯工具");
            dialogMsgSure.a().setGravity(Gravity.START | Gravity.TOP);
            dialogMsgSure.a(new d() {

                @Override
                public void clickDialogButton(com.widget.library.a_2 dialog, View view) {
                    GoActivity.goShareWebTo(mContext, "", title, content, url, "");
                }
            });
            dialogMsgSure.show();
        }
    }


    /**
     * 显示业务内容catch
     */
    public void showResultCurrencyLog(JSONObject jsonObject){
        if (jsonObject.has("show_dialog")) {
            f_2.a("", jsonObject.optString("show_dialog"));
            // The dialog needs an activity: if the activity manager has none, the static
            // TabActivity instance is used, and nothing is shown when both are null.
            Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();
            if (currentActivity == null) {
                currentActivity = TabActivity.instance;
            }
            if (currentActivity != null) {
                b_2 currencyDialog = new b_2(currentActivity, jsonObject.optJSONObject("show_dialog"));
                currencyDialog.a(jsonObject.optJSONObject("show_dialog"));
            }
        }
    }
    /**
     * 执行请求
     * @param ditailUrl
     * @param url
     * @param callBack
     */
    protected void excuteHttp(final String ditailUrl, String url, @NonNull RequestCallBack<String> callBack) {
        String httpUrl = j.a().a(ditailUrl, url, httpParamInfo);
        // An empty URL fails through the callback with the code string "-1", and no request is
        // sent.
        if (TextUtils.isEmpty(httpUrl)) {
            callBack.onFailure(new HttpException(), "-1");
            return;
        }
        // The parameters are signed before either branch, so both GET and POST send the formatted
        // set; "&debug=1" is added only to the logged URL and not to the request.
        httpParamInfo.formatParamByMD5();
        switch (httpMethod) {
            case POST:
                f_2.a("POST请求地址：" + httpUrl + httpParamInfo.getTag_values());
                // POST goes through excuteHttpPost so subclasses can override it; every other
                // method value falls to the default branch and is sent as GET.
                excuteHttpPost(httpUrl, httpParamInfo, callBack);
                break;
            default:
                f_2.a("GET请求地址：" + httpParamInfo.formatToGeturlByParam(httpUrl) + "&debug=1");
                finalHttp.send(HttpRequest.HttpMethod.GET, httpUrl, httpParamInfo, callBack);
                break;
        }
    }

    public BaseHttpUtil(int current_request_code, @NonNull Context context,
                        @NonNull HttpRequest.HttpMethod httpMethod) {
        this.mContext = context;
        this.httpMethod = httpMethod;
        this.finalHttp = new HttpUtils();
        this.current_request_code = current_request_code;
        // Every instance uses the same MyCookieStore.getInstance() store; the defaults that follow
        // are two retries and a cache expiry of -1, and the param info is built with the same
        // method used for sending.
        this.finalHttp.configCookieStore(MyCookieStore.getInstance());
        this.httpParamInfo = new EntityHttpParamInfo(this.httpMethod);
        this.paramKey = new HashMap<>();
        this.configRequestRetryCount(2);
        this.configCurrentHttpCacheExpiry(-1);
    }

    protected HttpHandler<String> excuteHttpPost(String httpUrl, @NonNull EntityHttpParamInfo httpParamInfo, @NonNull RequestCallBack<String> callBack) {
        return finalHttp.send(HttpRequest.HttpMethod.POST, httpUrl, httpParamInfo, callBack);
    }

    public @Nullable List<Cookie> getCookies() {
        // The client is cast to DefaultHttpClient, so any other client type throws here; null is
        // returned when there is no client.
        DefaultHttpClient defaultHttpClient = (DefaultHttpClient) finalHttp.getHttpClient();
        return null == defaultHttpClient ? null : defaultHttpClient.getCookieStore().getCookies();
    }

    public int getCurrent_request_code() {
        return current_request_code;
    }

    protected void isHkEpet(JSONObject object) {
        try {
            String epet_site = "epet_site";
            // An empty or absent "epet_site" value counts as "epet"; the value is compared with
            // b_2.j, and a boolean stored under a key of that same name is true only on a match
            // and replaces any value already there.
            if (TextUtils.isEmpty(object.optString(epet_site))) {
                epet_site = "epet";
            } else {
                epet_site = object.optString(epet_site);
            }
            if (com.allavio.android.app.b.b_2.j.equals(epet_site)) {
                object.put(com.allavio.android.app.b.b_2.j, true);
            } else {
                object.put(com.allavio.android.app.b.b_2.j, false);
            }
        } catch (Exception e) {
            // Any exception here is only printed, and the result is still passed on without the
            // flag.
            e.printStackTrace();
        }
    }
}
