/*
 * Wraps one XHttpEngine request with this app's own parameter setup and handling of the response
 * body. A caller builds the instance, adds parameters or files, then calls send, send2 or
 * UploadFile. Those methods add shared parameters, rewrite the URL through HkRuleMatcher and add a
 * passkey signature before handing off to the engine. The engine reports back to this object
 * through onSuccess or onFailure. onSuccess first updates login, push, hash and refresh state from
 * the JSON. It then maps the "code" field to a JSONModeInfo and passes a succeeded, failed or
 * other result back to the engine. Shows toasts, alerts and dialogs as side effects.
 */
package com.allavio.android.app.base.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.api.http.entity.EntityHttpParamInfo;
import com.allavio.android.app.api.http.listener.HttpRequestCallBackListener;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.XHttpEngine;
import com.allavio.android.app.api.http.xutils.exception.HttpException;
import com.allavio.android.app.api.http.xutils.http.HttpHandler;
import com.allavio.android.app.api.http.xutils.http.callback.RequestCallBack;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.aopbehaviortrace.ActivityTopBarStyleBehaviorTraceAspect;
import com.allavio.android.app.base.aopbehaviortrace.AsyncPopBehaviorTraceAspect;
import com.allavio.android.app.base.aopbehaviortrace.AsyncSubscribePopBehaviorTraceAspect;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.entity.http.JSONModeInfo;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.manager.MangerSwitchLocation;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.devin.aoplib.annotation.ActivityTopBarStyleBehaviorTrace;
import com.allavio.devin.aoplib.annotation.AsyncPopBehaviorTrace;
import com.allavio.devin.aoplib.annotation.OrderAlertBehaviorTrace;

import app.config.SwitchConfig;
import app.config.ApiServerConfig;
import app.config.AppConfig;
import app.device.NetworkUtils;
import app.device.SignUtils2;
import device.DeviceIdUtils;
import app.upload.PhotoUploadManager;
import app.upload.PhotoUploader;
import app.login.LoginPushManager;
import app.util.AdvDialogHelper;
import app.util.AppPrefs;
import app.util.CdnUrlManager;
import app.util.HkRuleMatcher;
import app.util.LoginRefreshBus;
import util.Logger;
import app.util.SensorsTracker;
import app.util.ServiceChatManager;
import com.allavio.android.app.base.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;

public class XHttpUtils implements HttpRequestCallBackListener {


    /**
     * 用于保存当前的请求的url
     */
    public String currentHttpUrl = "";
    /**
     * Created once in the constructor and never replaced. Parameters, files, context and result
     * delivery all go through this engine.
     */
    public XHttpEngine httpEngine = null;
    /**
     * 添加签名串：参数：passkey=XXXXXX
     */
    private void addPasskeyParam(EntityHttpParamInfo paramsInfo){
        // Signs the current ajaxParamsInfos list, so it must run after every other parameter has
        // been added. A parameter added later is not covered by the passkey.
        String passkey = SignUtils2.signParams(paramsInfo.ajaxParamsInfos);
        httpEngine.httpParamInfo.addMyBodyParameter("passkey",passkey);
    }

    private int urlIsCacheAndCallback;

    /**
     * Without a result listener. The four-argument constructor still wires this object into the
     * engine.
     */
    public XHttpUtils(int id, @NonNull Context context) {
        this(id, context, null);
    }

    public XHttpUtils(int id, @NonNull Context context, OnPostResultListener callBackListener) {
        // Defaults the method to GET. Callers that need POST must use the four-argument
        // constructor.
        this(id, context, HttpRequest.HttpMethod.GET, callBackListener);
    }

    public XHttpUtils(int id, @NonNull Context context, @NonNull HttpRequest.HttpMethod httpMethod, OnPostResultListener callBackListener) {
        this.httpEngine = new XHttpEngine(id, context, httpMethod, callBackListener);
        // Registers this object as the engine's callback, so raw results arrive at onSuccess and
        // onFailure here before any outside listener sees them.
        this.httpEngine.setCallBackListener(this);
    }

    public void addPostJson(String selectedCheckedGoodsJson) {
        httpEngine.postByJson(selectedCheckedGoodsJson);
    }

    /**
     * 添加公共参数
     * 参数如下：
     * system：android
     * version：643
     * pet_id
     * 非CDN地址时：appname（epetmall）、postsubmit（r9b8s7m4），
     * 同意隐私条例后还有 distinct_id、duuid、distinctId
     */
    public void addPublicParams(@NonNull ApiServerConfig config, EntityHttpParamInfo httpParamInfo) {
        // Added on every call, CDN or not. The hash value is whatever setPushNameByJson last
        // stored from a response.
        httpParamInfo.addMyBodyParameter("system", "android");
        httpParamInfo.addMyBodyParameter("version", String.valueOf(643));
        httpParamInfo.addMyBodyParameter(BasicApplication.HASH_VERSION_KEY, BasicApplication.HASH_SYSTEM_VALUE);

        //主宠参数固定添加
        httpParamInfo.addMyBodyParameter("pet_id", AppPrefs.getInstance().getMainPetId());
        // For CDN-mode configs, only system, version, hash, pet_id and possibly dev are sent. The
        // app name, submit marker and tracking IDs are left off.
        if (!config.isCdnMode()) {
            httpParamInfo.addMyBodyParameter("appname", "epetmall");
            httpParamInfo.addMyBodyParameter("postsubmit", "r9b8s7m4");
            // The tracking and device IDs are read only after the user agreed to the privacy
            // terms.
            if (AppPrefs.getInstance().isAgreePrivacy()) {
                httpParamInfo.addMyBodyParameter("distinct_id", SensorsTracker.getInstance().getDistinctId2());
                httpParamInfo.addMyBodyParameter("duuid", DeviceIdUtils.getDeviceId(httpEngine.mContext));
                httpParamInfo.addMyBodyParameter("distinctId", SensorsTracker.getInstance().getDistinctId2());
            }
        } else {
            //CDN不能加
            Logger.info("此地址是CDN：不能添加其他参数");
        }


        // Adds the session ID as "dev" whenever the seller switch is on, whatever the mode.
        if (SwitchConfig.getInstance().isSellerAllowed()) {
            httpParamInfo.addMyBodyParameter("dev", AppConfig.sessionId);
        }

    }

    public void addPara(String newkey, String value) {
        httpEngine.addPara(newkey, value);
    }

    public void addFile(String key, File file) {
        httpEngine.addFile(key, file);
    }

    public void addFile(String filePath, String key) {
        httpEngine.addFile(filePath, key);
    }

    public void downloadFile(String httpUrl, String fileName, RequestCallBack callBackListener) {
        // Goes straight to the engine's downloader, skipping public parameters, the passkey and
        // the JSON handling below.
        httpEngine.finalHttp.download(httpUrl, fileName, false, false, callBackListener);
    }

    /**
     * 解析后台传递过来的JSON
     */
    protected void handleResultOnSucceed(JSONObject jsonObject) {
        String msg = jsonObject.optString("msg");
        // A missing or empty code becomes "other" before mapping. A response with no code
        // therefore takes whatever mode JSONModeInfo gives that string.
        String code = jsonObject.optString("code");
        if (TextUtils.isEmpty(code)) {
            code = "other";
        }
        JSONModeInfo jsonModeInfo = JSONModeInfo.transFormationToJsonMode(code);
        //判断是否切换城市，切换仓库，切换小区
        MangerSwitchLocation.showLoctionSwitchDialog(httpEngine.mContext, jsonObject);
        switch (jsonModeInfo) {
            case TOAST:
                ToastUtil.Toast(msg);
                // TOAST and ALERT report failure with an empty message, because the message was
                // already shown to the user.
                httpEngine.setResultFailed("");
                break;
            case ALERT:
                showAlertDialog(jsonObject.optJSONArray("alert_target"), msg);
                httpEngine.setResultFailed("");

                break;
            case SUCCEED_ALERT:
                showAlertDialog(jsonObject.optJSONArray("alert_target"), msg);
                // The SUCCEED_ prefixed modes show the message and still deliver the full JSON as
                // a success.
                httpEngine.setResultSucceed(jsonObject);

                break;
            case SUCCEED_TOAST:
                ToastUtil.Toast(msg);
                httpEngine.setResultSucceed(jsonObject);
                break;
            case SUCCEED:
                //正常解析
                httpEngine.setResultSucceed(jsonObject);
                //判断此页面是否涉及到自定义导航栏
                judgeJsonIsHasTopBarStyle(jsonObject);
                // The two popup keys are checked in order with else-if. When both are present,
                // only show_dialog is handled.
                if (jsonObject.has("show_dialog")) {
                    //判断当前JSON中有无show_dialog值，如果有解析数据
                    setAsyncPop(jsonObject);
                } else if (jsonObject.has("show_subscription_dialog")) {
                    //判断当前JSON中有无show_subscription_dialog值，如果有解析数据
                    setAsyncSubscribePop(jsonObject);
                }
                break;
            case CONFIRM:
                // CONFIRM is handed back through setResultOther so the caller can decide how to
                // continue.
                httpEngine.setResultOther(jsonObject);
                break;
            case NOT_LOGIN:
                Object currentActivity = MyActivityManager.getInstance().getCurrentActivity();
                // When the login screen is already current, the result is only passed on and no
                // second login screen is opened. The early return skips the routing below.
                if (currentActivity != null && currentActivity.getClass().getSimpleName().equals("ActivityLoginNew")) {
                    httpEngine.setResultOther(jsonObject);
                    return;
                }
                // a screen of the app's base registers its LoginSucceed (its reload) before the login opens
                if (httpEngine.mContext instanceof com.allavio.android.app.base.basic.BaseActivity) ((com.allavio.android.app.base.basic.BaseActivity) httpEngine.mContext).PleaseLogin();
                else ManagerRoute.jump(httpEngine.mContext, "login", "", "");
                httpEngine.setResultOther(jsonObject);
                break;
            default:
                // Any other mode shows the server message and passes the JSON on through
                // setResultOther.
                ToastUtil.Toast(msg);
                httpEngine.setResultOther(jsonObject);
                break;

        }

    }

    /**
     * 如果配置了此参数,则尝试进行顶部TopBar配置设定
     */
    public void judgeJsonIsHasTopBarStyle(JSONObject jsonObject) {
        try {
            // Each key counts as absent when missing, so an absent key and an empty value behave
            // the same.
            String pageTitle = jsonObject.has("page_title") ? jsonObject.optString("page_title") : "";
            String json = jsonObject.has("page_title_photo") ? jsonObject.optString("page_title_photo") : "";
            EntityImage entityImage;
            // A page_title_photo of "", "{}" or "[]" is treated as no image. Anything else is
            // parsed with fastjson into EntityImage.
            if (jsonObject.has("page_title_photo")
                    && !TextUtils.isEmpty(json)
                    && !"{}".equals(json)
                    && !"[]".equals(json)) {

                entityImage = JSON.parseObject(json, EntityImage.class);

            } else {
                entityImage = null;
            }
            String rightIcon = jsonObject.has("right_icon") ? jsonObject.optString("right_icon") : "";
            //以下情况才有换肤条件
            if (!TextUtils.isEmpty(pageTitle) || entityImage != null || !TextUtils.isEmpty(rightIcon)) {
                setTopBarStyle(jsonObject);
            }

        } catch (Exception e) {
            Log.e("setTopBarStyle", e.getMessage());
        }

    }

    /**
     * Passes the JSON straight to the aspect's singleton instance, which shows the popup.
     */
    @AsyncPopBehaviorTrace(value = "弹框")
    public void setAsyncPop(JSONObject jsonObject) {
        //弹窗由 AsyncPopBehaviorTraceAspect 切面处理
        AsyncPopBehaviorTraceAspect.aspectOf().showDialog(jsonObject);
    }

    @ActivityTopBarStyleBehaviorTrace(value = "顶部样式修改")
    public void setTopBarStyle(JSONObject jsonObject) {
        //页面导航栏换肤由 ActivityTopBarStyleBehaviorTraceAspect 切面处理
        ActivityTopBarStyleBehaviorTraceAspect.aspectOf().handleTopBar(jsonObject);
    }

    @OrderAlertBehaviorTrace(value = "订购弹框")
    public void setAsyncSubscribePop(JSONObject jsonObject) {
        //订购弹窗由 AsyncSubscribePopBehaviorTraceAspect 切面处理
        AsyncSubscribePopBehaviorTraceAspect.aspectOf().showSubscribeDialog(jsonObject);
    }


    /**
     * 显示提示信息的弹出框
     *
     * @param arrayTarget 弹出框的跳转目标
     * @param sureMsg     弹出框的提示信息
     */
    private void showAlertDialog(JSONArray arrayTarget, String sureMsg) {
        // The targets array may be null when alert_target is missing, because optJSONArray returns
        // null in that case.
        AdvDialogHelper.Companion.showAdvDialog(arrayTarget, sureMsg);
    }

    @Override
    public void onFailure(int errorType, HttpException error, String msg) {
        Log.d(XHttpUtils.class.getSimpleName(), "失败请求：currentHttpPostUrl:" + currentHttpUrl + "   ,msg:" + msg);
        // When the exception has a cause, the cause's text replaces the incoming msg before the
        // timeout check.
        if (null != error && null != error.getCause())
            msg = error.getCause().getLocalizedMessage();

        // Messages are overridden in order: timeout or generic text first, then error type 405,
        // then no network. For example, a 405 while offline ends with the no-network text.
        if (!TextUtils.isEmpty(msg) && msg.contains("timed out")) {
            //连接超时
            msg = "连接服务器超时，请检查网络是否正常！";
        } else {
            msg = "当前用户访问过多,请稍后重试！";
        }
        if(errorType==405){
            msg="哎呀~手机号异常，需要联系客服处理哎~";
        }
        if (!NetworkUtils.isConnected(httpEngine.mContext)) {
            msg = "您还未连接网络哦！";
        }

        // Failures always reach the engine with one of four fixed user-facing texts, never the raw
        // error.
        httpEngine.setResultFailed(msg);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // Runs before result handling, so login state, push tags and hash are up to date by the
        // time the caller's listener runs.
        setPushNameByJson(jsonObject, currentHttpUrl);
        handleResultOnSucceed(jsonObject);
    }

    public void setObjects(Object... billingInfo) {
        this.httpEngine.setObjects(billingInfo);
    }


    public void setCurrentUrl(@NonNull String url) {
        // Keeps this class's copy and the engine's URL in step. send and UploadFile later
        // overwrite this field with the rewritten URL.
        this.currentHttpUrl = url;
        httpEngine.setCurrentUrl(url);
    }

    public final void setPushNameByJson(JSONObject responseData, String url) {
        // login_status is applied only for a non-empty URL that does not contain "mallcdn". A
        // value of 1 means logged in, and any other number, including 0, means logged out.
        if (!TextUtils.isEmpty(url) && !url.contains("mallcdn")) {
            //判断当前JSON中有无login_status值，如果有解析数据，否则不变
            if (responseData.has("login_status")) {
                int loginStatus = responseData.optInt("login_status");
                boolean isLoggedIn = loginStatus == 1;
                AppPrefs.getInstance().saveLoginState(null, isLoggedIn);
            }
        }
        //设置推送别名和标签
        if (responseData.has("push_alias")) {
            String pushAlias = responseData.optString("push_alias");
            LoginPushManager.getInstance().setAlias(pushAlias);
        }
        if (responseData.has("push_tags")) {
            String pushTags = responseData.optString("push_tags");
            LoginPushManager.getInstance().setTag2(pushTags);
        }
        //已同意隐私条例时才登录/登出客服
        if (AppPrefs.getInstance().isAgreePrivacy()) {
            // Runs after the login state update above, so customer service logs in or out with the
            // value this response just set.
            ServiceChatManager.getInstance(httpEngine.mContext).login(AppPrefs.getInstance().isLoggedIn());

        }

        if (responseData.has("hash")) {
            // Stored in a static field, so the new hash goes out with every later request's public
            // parameters.
            BasicApplication.HASH_SYSTEM_VALUE = responseData.optString("hash");
        }
        if (responseData.has("refresh_pages")) {
            LoginRefreshBus.postLoginRefresh(responseData.optString("refresh_pages"));
        }
    }


    public HttpHandler send(@NonNull String url) {
        /*CDN地址不加其他参数*/
        ApiServerConfig resolveApiServerConfig = CdnUrlManager.getInstance().resolveByMode(url);
        if (resolveApiServerConfig != null) {
            addPublicParams(resolveApiServerConfig, httpEngine.getHttpParamInfo());
            String httpBaseDomain = resolveApiServerConfig.getBaseUrl();

            EntityHttpParamInfo httpParamInfo = httpEngine.getHttpParamInfo();
            // The base domain, path and current parameters are combined into the final URL. That
            // URL is also what onFailure logs and what setPushNameByJson checks.
            currentHttpUrl = HkRuleMatcher.getInstance().rewriteUrl(httpBaseDomain, url, httpParamInfo.ajaxParamsInfos);
            // Signed after the public parameters are added, so the passkey covers them as well.
            addPasskeyParam(httpParamInfo);
            Logger.info("**********请求接口*********：" + httpParamInfo.formatToGeturlByParam(currentHttpUrl));
            return httpEngine.send(currentHttpUrl);

        }
        return null;
    }

    /**
     * @param url    需要请求的地址
     */
    public HttpHandler send2(@NonNull String url) {
        /*CDN地址不加其他参数*/
        ApiServerConfig resolveApiServerConfig = CdnUrlManager.getInstance().resolveByMode(url);
        // Follows the same steps as send: public parameters, URL rewrite, passkey, then send. A
        // null config returns null.
        if (resolveApiServerConfig != null) {
            addPublicParams(resolveApiServerConfig, httpEngine.getHttpParamInfo());
            String httpBaseDomain = resolveApiServerConfig.getBaseUrl();

            EntityHttpParamInfo httpParamInfo = httpEngine.getHttpParamInfo();
            currentHttpUrl = HkRuleMatcher.getInstance().rewriteUrl(httpBaseDomain, url, httpParamInfo.ajaxParamsInfos);
            addPasskeyParam(httpParamInfo);
            Logger.info("**********请求接口*********：" + httpParamInfo.formatToGeturlByParam(currentHttpUrl));
            return httpEngine.send(currentHttpUrl);

        }
        return null;
    }

    /**
     * 文件上传接口
     *
     * @param url 需要post请求的地址
     */
    public HttpHandler<String> UploadFile(String url, RequestCallBack<String> callBackListener) {
        String uploadUrl = new String(url);
        // Takes the text after the first "v3". For example, ".../v3/upload.html" gives
        // "/upload.html". When "v3" is absent, indexOf gives -1, so the substring starts at index
        // 1.
        String storeUrl = url.substring(url.indexOf("v3") + 2, url.length());

        EntityHttpParamInfo httpParamInfo = httpEngine.getHttpParamInfo();
        // Upload signs the parameters before the rewrite and adds no public parameters, unlike
        // send.
        addPasskeyParam(httpParamInfo);

        currentHttpUrl = HkRuleMatcher.getInstance().rewriteUrl(uploadUrl, storeUrl, httpParamInfo.ajaxParamsInfos);

        Logger.info("上传文件地址：" + currentHttpUrl + httpParamInfo.tag_values);
        // An empty rewritten URL returns null without starting an upload.
        if (!TextUtils.isEmpty(currentHttpUrl)) {
            return httpEngine.UploadFile(currentHttpUrl, callBackListener);
        }
        return null;


    }

    public HttpHandler<String> UploadFileToAli(String path, PhotoUploader listener) {
        // The upload and its result go through PhotoUploadManager and the listener. The returned
        // handler is always null.
        PhotoUploadManager.getInstance().uploadAlbumImage(path, listener);
        return null;
    }

    public void setUrlIsCacheAndCallback(int urlIsCacheAndCallback) {
        // Only stores the value. Nothing in this class reads it.
        this.urlIsCacheAndCallback = urlIsCacheAndCallback;
    }
}
