/*
 * Sends HTTP requests through the base class and turns each response into a success, failure or
 * "other" result for the registered listener. send resolves a request name to a URL, adds the
 * public parameters to the shared httpParamInfo and runs the request with the shared callBack. On
 * success that callback parses the body as JSON, updates login and push state, then routes on the
 * response code through handleResultOnSucceed. Both callback outcomes call setResultStart first
 * and setResultFinal last. currentHttpPostUrl is shared state, rewritten by send and UploadFile
 * and read when logging.
 */
package com.allavio.android.app.api.http;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.allavio.android.app.api.BaseApplication;
import com.allavio.android.app.api.http.entity.JSONModeInfo;
import com.allavio.android.app.api.http.url.EntityUrlMode;
import com.allavio.android.app.api.http.url.HttpUrlUtils;
import com.allavio.android.app.api.http.util.MyCookieStore;
import com.allavio.android.app.api.http.util.OnPostResultListener;
import com.allavio.android.app.api.util.ShareperferencesUitl;
import com.allavio.android.app.entity.ad.EntityAdvInfo;
import com.allavio.android.app.g.c_2;
import com.allavio.android.app.g.f_2;
import com.allavio.android.app.g.j;
import com.allavio.android.app.g.n;
import com.allavio.android.app.g.o;
import com.allavio.android.app.g.w;
import com.allavio.android.app.manager.h_2;
import com.allavio.android.app.third.jpush.Jpushutils;
import com.allavio.android.app.api.http.xutils.http.HttpUtils;
import com.allavio.android.app.api.http.xutils.exception.HttpException;
import com.allavio.android.app.api.http.xutils.http.HttpHandler;
import com.allavio.android.app.api.http.xutils.http.ResponseInfo;
import com.allavio.android.app.api.http.xutils.http.callback.RequestCallBack;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.widget.library.b.a_2;
import com.widget.library.b.d;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述:进行http请求的工具类
 */
public class XHttpUtils extends BaseHttpUtil {

    public XHttpUtils(int requestMode, @NonNull Context mContext) {
        // Uses POST and sets no listener here, so results reach a listener only if one is set
        // separately.
        super(requestMode, mContext, HttpRequest.HttpMethod.POST);
    }

    /**
     * 功能描述:xUtils    获取网络数据
     */
    public XHttpUtils(int request,
                      @NonNull Context context,
                      OnPostResultListener onPostResultListener) {
        // Unlike the two-argument constructor, this one defaults to GET.
        super(request , context , HttpRequest.HttpMethod.GET);
        setOnPostListener(onPostResultListener);

    }

    /**
     * 功能描述:xUtils    获取网络数据
     */
    public XHttpUtils(int request,
                      @NonNull Context context,
                      @NonNull HttpRequest.HttpMethod httpMethod,
                      OnPostResultListener onPostResultListener) {
        super(request, context, httpMethod);
        setOnPostListener(onPostResultListener);
    }


    /**
     * 功能描述:添加当前Url
     */
    private String currentHttpPostUrl = "";

    /**
     * send and UploadFile both overwrite this value, so a URL set here lasts only until the next
     * of those calls.
     */
    public void setCurrentUrl(@NonNull String url) {
        this.currentHttpPostUrl = url;
    }


    /**
     * 功能描述:发起网络请求
     */
    public final void send(@NonNull String infoName) {
        // If the name does not resolve to a URL mode, nothing is sent and the listener receives no
        // result at all.
        EntityUrlMode urlMode = HttpUrlUtils.getInstance().formatHttpurlBysuffix(infoName);// 格式化请求地址
        if (urlMode != null) {
            httpParamInfo.addPublicParams(urlMode);// 添加公众参数
            currentHttpPostUrl = urlMode.getUrl();
            excuteHttp(currentHttpPostUrl, infoName, callBack);//执行网络请求数据
        }
    }

    /**
     * 功能描述:文件上传
     */
    public HttpHandler<String> UploadFile(String key, final RequestCallBack<String> tempCallback) {

        // The untrimmed address is kept here because the next line cuts key down to what follows
        // the first "v3".
        String url = new String(key);
        // Example: ".../v3/upload.html" becomes "/upload.html". Without "v3", indexOf gives -1, so
        // the cut starts at index 1 and only the first character is dropped.
        key = key.substring(key.indexOf("v3") + 2, key.length());

        // The returned string becomes the upload address, and the shared params object is passed
        // along with it.
        currentHttpPostUrl = j.a().a(url, key, httpParamInfo);
        httpParamInfo.formatParamByMD5();
        f_2.a("上传文件地址：" + currentHttpPostUrl + httpParamInfo.getTag_values());
        // The caller's callback is used here instead of the shared callBack, so upload responses
        // skip the code-based routing in handleResultOnSucceed.
        return (TextUtils.isEmpty(currentHttpPostUrl)) ? excuteHttpPost(
                currentHttpPostUrl, httpParamInfo, tempCallback) : excuteHttpPost(
                currentHttpPostUrl, httpParamInfo, tempCallback);
    }

    /**
     * http下载
     */
    public static void downloadFile(String url, String target, RequestCallBack callBack) {
        // Static, and it builds a fresh client on each call, so it uses none of this instance's
        // params, cookies or listener.
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.download(url, target, false, false, callBack);
    }

    /**
     * 功能描述:请求成功  统一处理json数据中的msg  和code说明
     */
    protected void handleResultOnSucceed(JSONObject jsonObject) {
        String result_msg = jsonObject.optString("msg");
        // optString yields "" for a missing key, so a missing or empty code becomes "other". That,
        // like any unknown code, maps to UNNOMAL.
        String code = TextUtils.isEmpty(jsonObject.optString("code")) ? "other" : jsonObject.optString("code");
        JSONModeInfo mode = JSONModeInfo.transFormationToJsonMode(code);
        // Runs for every parsed response before the code is routed.
        h_2.a(mContext,jsonObject);
        JSONArray jsonArray;
        // TOAST and ALERT report failure. SUCCEED, SUCCEED_TOAST and SUCCEED_ALERT report success
        // with the whole JSON. CONFIRM, NOT_LOGIN and UNNOMAL report "other" with the whole JSON.
        switch (mode) {
            case TOAST://toast  : 要展示toast但是不请求返回成功(即Fail)
                w.a(result_msg);
                setResultFailed(mode, result_msg);
                break;
            case CONFIRM:
                setResultOther(jsonObject, mode);
                break;
            case NOT_LOGIN:
                setResultOther(jsonObject, mode);
                break;
            case ALERT://弹框、并进行Fail
                // When alert_target is present, the dialog gets buttons built from it. Clicking
                // one whose view has a tag opens that tag's target, and every click dismisses the
                // dialog.
                jsonArray = jsonObject.optJSONArray("alert_target");
                // With no context, no dialog is shown, but the failure below is still reported.
                if (mContext != null) {
                    if (jsonArray != null) {
                        a_2 mAlertDialog = new a_2(mContext, result_msg, jsonArray, new d() {
                            @Override
                            public void clickDialogButton(com.widget.library.a_2 dialog, View v) {
                                if(v.getTag()!=null){
                                    EntityAdvInfo advInfo = new EntityAdvInfo(v.getTag().toString());
                                    advInfo.Go(mContext);
                                }
                                dialog.dismiss();
                            }
                        });
                        mAlertDialog.show();
                    } else {
                        a_2 mAlertDialog = new a_2(mContext, result_msg);
                        mAlertDialog.show();
                    }
                }
                // The failure is reported right after show(), without waiting for the user to
                // dismiss the dialog.
                setResultFailed(mode, result_msg);
                break;
            case SUCCEED_ALERT://弹框、并进行Succeed
                jsonArray = jsonObject.optJSONArray("alert_target");
                if (mContext != null) {
                    if (jsonArray != null) {
                        a_2 mAlertDialog = new a_2(mContext, result_msg, jsonArray, new d() {
                            @Override
                            public void clickDialogButton(com.widget.library.a_2 dialog, View v) {
                                if(v.getTag()!=null){
                                    EntityAdvInfo advInfo = new EntityAdvInfo(v.getTag().toString());
                                    advInfo.Go(mContext);
                                }
                                dialog.dismiss();
                            }
                        });
                        mAlertDialog.show();
                    } else {
                        a_2 mAlertDialog = new a_2(mContext, result_msg);
                        mAlertDialog.show();
                    }
                }
                // Success is reported as soon as the dialog is shown, not when it is closed.
                setResultSucceed(jsonObject);
                break;
            case SUCCEED://成功  
                setResultSucceed(jsonObject);
                break;
            case SUCCEED_TOAST://成功 并弹toast
                w.a(result_msg);
                setResultSucceed(jsonObject);
                break;
            case UNNOMAL://非正常：如：code为空 或者 不限于以上几种状态
                w.a(result_msg);
                setResultOther(jsonObject, mode);
                break;
            // Only BACK reaches here, since every other constant has its own case. It is handled
            // like UNNOMAL.
            default:
                w.a(result_msg);
                setResultOther(jsonObject, mode);
                break;
        }

    }

    /**
     * 功能描述:回调
     */
    private final RequestCallBack<String> callBack = new RequestCallBack<String>() {
        @Override
        public void onStart() {
            f_2.a("开始发起请求");
        }

        @Override
        public void onLoading(long total, long current, boolean isUploading) {
            setHttpLoading(total, current, isUploading);
        }

        // Shared by every send on this instance. It reads currentHttpPostUrl when logging, so a
        // later send can change the URL an earlier request logs.
        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
            setResultStart();
            // Cookies are stored before the body is checked, so they are kept even when the body
            // is empty or cannot be parsed.
            MyCookieStore.getInstance().addCookies(getCookies());

            if (responseInfo != null) {
                f_2.a(callBack.getRequestUrl(), responseInfo.result);
                // An empty body counts as a failure and shows the generic busy message, not a
                // parse error.
                if (TextUtils.isEmpty(responseInfo.result)) {
                    setResultFailed(JSONModeInfo.UNNOMAL, "当前用户访问过多,请稍后重试!");
                    setResultShowLog(currentHttpPostUrl, "数据空白", "");
                } else {
                    JSONObject jsonObject = null;
                    // If parsing fails, jsonObject stays null, which skips the state update and
                    // the routing below. Only the failure is reported.
                    try {
                        jsonObject = new JSONObject(responseInfo.result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        setResultFailed(JSONModeInfo.UNNOMAL, "当前用户访问过多,请稍后重试!");
                        setResultShowLog(currentHttpPostUrl, "数据格式错误", responseInfo.result);
                    }
                    //当不同用户同时登陆一台手机,设置当前推送别名刷新推送
                    if (jsonObject != null) {
                        // Login and push state are refreshed before routing, so listener callbacks
                        // already see the new state.
                        setPushNameByJson(jsonObject, callBack.getRequestUrl());
                        handleResultOnSucceed(jsonObject);
                        showResultCurrencyLog(jsonObject);
                    }
                }
            } else {
                // A null response is reported as a connection failure.
                setResultFailed(JSONModeInfo.UNNOMAL, "请求连接失败,请稍后重试!");
                setResultShowLog(currentHttpPostUrl, "连接失败", "");
            }
            setResultFinal();
        }

        @Override
        public void onFailure(HttpException e, String msg) {
            setResultStart();
            String strMsg = "";
            if (e != null && e.getCause() != null) {
                strMsg = e.getCause().getLocalizedMessage();
            }
            Log.d(XHttpUtils.class.getSimpleName(), "currentHttpPostUrl:" + currentHttpPostUrl + "   ,msg:" + strMsg);
            // Later checks override earlier ones, so the last one that matches wins. For example,
            // a timeout while n.a(mContext) is false ends with the no-network message, and msg
            // "-1" always blanks the text.
            String result_msg = "当前用户访问过多,请稍后重试！";
            if (!TextUtils.isEmpty(strMsg))
                if (strMsg.indexOf("timed out") != -1) {
                    result_msg = "连接服务器超时，请检查网络是否正常！";
                }
            // Exception code 405 replaces even a timeout message.
            if(e != null && e.getExceptionCode()==405){
                result_msg = "小主、您填写的手机号可能存在异常";
            }

            if (!n.a(mContext)) {
                result_msg = "您还未连接网络哦！";
            }
            if ("-1".equals(msg)) {
                result_msg = "";
            }
            // Every transport failure is reported as UNNOMAL, whatever message was chosen.
            setResultFailed(JSONModeInfo.UNNOMAL, result_msg);
            setResultShowLog(currentHttpPostUrl, "请求失败", result_msg);
            setResultFinal();
        }
    };

    /**
     * 功能描述:根据返回数据刷新登录状态、推送别名与标签
     */
    public final void setPushNameByJson(JSONObject jsonObject, String callBackUrl) {
        String mall_uid = jsonObject.optString("mall_uid");
        mall_uid = mall_uid.replace("epet_", "");
        if (!mall_uid.equals(ShareperferencesUitl.getInstance().getLoginUid())) {
        }
        // Login state changes only when the URL is non-empty and does not contain "mallcdn". A
        // missing login_status reads as 0, which is stored as logged out.
        if (!TextUtils.isEmpty(callBackUrl) && !callBackUrl.contains("mallcdn")) {
            f_2.a("---epet--" + callBackUrl + " 改变登陆状态");
            ShareperferencesUitl.getInstance().setLogoState(jsonObject.optInt("login_status") == 1);
        }
        // Alias and tags are set only when their keys exist, so responses without them leave the
        // previous push settings alone.
        if (jsonObject.has("push_alias")) {
            Jpushutils.getInstance().setAlias(jsonObject.optString("push_alias"));
        }
        if (jsonObject.has("push_tags")) {
            Jpushutils.getInstance().setTagValue(jsonObject.optString("push_tags"));
        }

        //当前登陆状态下  处理计数器
        c_2.a(mContext).Login(ShareperferencesUitl.getInstance().isLogined());
        //设置当前hash
        if (jsonObject.has("hash"))
            BaseApplication.HASH_SYSTEM_VALUE=jsonObject.optString("hash");

        //接受 refreshPages: 的推送  通知相关页面刷新
        if(jsonObject.has("refresh_pages")){
            // The raw string is passed on unparsed, and only when the key is present.
            String refreshPages = jsonObject.optString("refresh_pages");
            o.a(refreshPages);
        }
    }
}
