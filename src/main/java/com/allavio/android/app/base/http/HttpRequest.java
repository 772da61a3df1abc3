/*
 * Wraps one HTTP call made through the ECHttpClient builder. A public constructor records the
 * request code, URL, parameters and listeners, then rewrites the URL through buildRequestUrl,
 * which resolves the server config and adds common parameters and a signed passkey. The caller
 * then starts the request with httpGet2, httpPost2, download or upload2. The client reports back
 * to this object through onSuccess or onFailure. onSuccess first applies shared effects of the
 * response (login state, push alias and tags, hash, page refresh), then routes on the response
 * code to the caller's listener, toasts, alert dialogs or the login page, while pop-ups and
 * top-bar styling go through AspectJ join points prepared once when the class loads.
 */
package com.allavio.android.app.base.http;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.api.http.ECHttpClient;
import com.allavio.android.app.api.http.entity.EntityParamsInfo;
import com.allavio.android.app.api.http.listener.HttpRequestCallBackListener;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.listener.RequestCallBackListener;
import com.allavio.android.app.api.http.xutils.exception.HttpException;
import com.allavio.android.app.base.aopbehaviortrace.ActivityTopBarStyleBehaviorTraceAspect;
import com.allavio.android.app.base.aopbehaviortrace.AsyncPopBehaviorTraceAspect;
import com.allavio.android.app.base.aopbehaviortrace.AsyncSubscribePopBehaviorTraceAspect;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.entity.http.JSONModeInfo;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.manager.MangerSwitchLocation;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.devin.aoplib.annotation.ActivityTopBarStyleBehaviorTrace;
import com.allavio.devin.aoplib.annotation.AsyncPopBehaviorTrace;
import com.allavio.devin.aoplib.annotation.OrderAlertBehaviorTrace;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.AlertDialog2;
import com.widget.library.dialog.OnDialogButtonListener;

import app.config.ApiServerConfig;
import app.config.AppConfig;
import app.config.SwitchConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.json.JSONArray;
import org.json.JSONObject;

import app.util.LoginRefreshBus;
import app.util.SensorsTracker;
import app.util.AppPrefs;
import app.util.ToastUtils;
import app.util.ServiceChatManager;
import app.util.LogUtils2;
import app.util.HkRuleMatcher;
import app.util.CdnUrlManager;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.reflect.MethodSignature;
import app.login.LoginPushManager;
import device.DeviceIdUtils;
import app.device.NetworkUtils;
import app.device.SignUtils2;

public class HttpRequest implements HttpRequestCallBackListener {
    /**
     * Holds the URL, parameters, request code and listeners for this one request, and every method
     * reads or updates it. The private no-argument constructor leaves it null, and each public
     * constructor fills it before any other method can run.
     */
    private ECHttpClient.ECHttpClientBuilder requestBuilder = null;

    private HttpRequest() {
    }

    /**
     * 添加密匙
     *
     * @param params 参数列表
     */
    private void addPasskey(List<EntityParamsInfo> params) {

        // The signature comes from the list built in buildRequestUrl, which is taken before this
        // call sets passkey, so this passkey does not feed into its own signature.
        requestBuilder.setParam("passkey", SignUtils2.signParams(params));
    }

    /**
     * 拼接URL
     *
     * @param currentUrl 原始地址
     * @return 处理后的地址，无法解析时返回null
     */
    private String buildRequestUrl(String currentUrl) {
        // A null config means the URL could not be resolved. The method then returns null, adds no
        // common parameters or passkey, and the constructor stores that null as the request URL.
        ApiServerConfig apiServerConfig = CdnUrlManager.getInstance().resolveByMode(currentUrl);
        if (apiServerConfig == null) {
            return null;
        }

        // 添加公共参数( CDN 模式不添加)
        addCommonParams(apiServerConfig);

        String baseApiUrl = apiServerConfig.getBaseUrl();
        // Read after addCommonParams, so the common parameters are rewritten, signed and logged
        // together with the caller's parameters.
        HashMap<String, String> paramsMap = requestBuilder.getParams(); // 参数集合
        Set<String> keys = paramsMap.keySet();
        List<EntityParamsInfo> params = new ArrayList<EntityParamsInfo>(); // 参数集合
        for (String key : keys) {
            String value = paramsMap.get(key);
            // Null values are skipped, so they reach neither the URL rewrite nor the signature.
            // For example, {a=1, b=null} gives a list holding only a.
            if (value == null) {
                continue;
            }
            params.add(new EntityParamsInfo(key, value));
        }
        // The rewrite receives the list before passkey is set, so passkey is not in this list or
        // in the logged URL.
        String finalUrl = HkRuleMatcher.getInstance().rewriteUrl(baseApiUrl, currentUrl, params);
        addPasskey(params);
        // appendParams is used only for this log line, and finalUrl is returned exactly as
        // HkRuleMatcher produced it.
        LogUtils2.logInfo("**********请求接口*********：" + appendParams(finalUrl, params));
        return finalUrl;
    }

    /**
     * 添加公共参数
     */
    public void addCommonParams(@NonNull ApiServerConfig apiServerConfig) {
        // These three parameters are set in every mode, CDN included. The hash sent is whatever
        // the last response stored in BasicApplication.HASH_SYSTEM_VALUE through
        // handleCommonResult.
        requestBuilder.setParam("system", "android");
        requestBuilder.setParam("version", String.valueOf(643));

        requestBuilder.setParam(BasicApplication.HASH_VERSION_KEY, BasicApplication.HASH_SYSTEM_VALUE);

        // CDN 模式不添加公共参数
        if (!apiServerConfig.isCdnMode()) {
            requestBuilder.setParam("appname", "demoshop");
            requestBuilder.setParam("postsubmit", "YOUR_POST_SUBMIT_KEY");

            // 隐私政策
            if (AppPrefs.instance.isAgreePrivacy()) {
                requestBuilder.setParam("distinct_id", SensorsTracker.getInstance().getDistinctId2());
                requestBuilder.setParam("duuid", DeviceIdUtils.getDeviceId(BasicApplication.getMyContext()));
            }
        } else {

            LogUtils2.logInfo("此地址是CDN：不能添加其他参数");
        }
        // This check sits outside the CDN branch, so dev is also added in CDN mode whenever the
        // switch allows it.
        if (SwitchConfig.getInstance().isSellerAllowed()) {
            requestBuilder.setParam("dev", AppConfig.sessionId);
        }
    }


    /**
     * 开始下载
     */
    public void download() {
        // builder() turns the collected settings into a client, and its outcome comes back through
        // the callback listener registered in the constructor.
        requestBuilder.builder().downLoad();
    }

    /**
     * 把参数拼接到URL后面
     *
     * @param url    地址
     * @param params 参数列表
     * @return 拼接后的地址
     */
    public String appendParams(String url, List<EntityParamsInfo> params) {
        // Each pair is written with EntityParamsInfo.toString. If url already has a query, every
        // pair is joined with &; otherwise the first pair gets ? and the rest get &. For example,
        // "/a" with pairs p1 and p2 gives "/a?p1&p2", and "/a?k" gives "/a?k&p1&p2".
        String fullUrl = url;
        // A null or empty url, or a null or empty list, returns the url unchanged.
        if (!TextUtils.isEmpty(fullUrl) && params != null && !params.isEmpty()) {
            if (fullUrl.contains("?")) {
                for (EntityParamsInfo param : params) {
                    fullUrl += "&" + param.toString();
                }
            } else {
                fullUrl += "?" + params.get(0).toString();
                for (int i = 1; i < params.size(); i++) {
                    fullUrl += "&" + params.get(i).toString();
                }
            }
        }
        return fullUrl;
    }

    /**
     * 处理服务器返回结果
     */
    public void handleResult(JSONObject jsonObject) {
        LogUtils2.logInfo("执行handleResultOnSucceed方法");
        String resultMsg = jsonObject.optString("msg");
        // A missing or empty code falls back to "other" before it is mapped to a JSONModeInfo
        // mode.
        String code = "other";
        if (!TextUtils.isEmpty(jsonObject.optString("code"))) {
            code = jsonObject.optString("code");
        }
        JSONModeInfo jsonMode = JSONModeInfo.transFormationToJsonMode(code);
        // Runs for every response before the mode switch, whatever the code, and receives the
        // whole JSON.
        MangerSwitchLocation.showLoctionSwitchDialog(MyActivityManager.getInstance().getCurrentActivity(), jsonObject);
        // 调用回调事件
        OnPostResultListener listener = requestBuilder.getListener();
        // Each branch makes exactly one listener call: a failure call for TOAST and ALERT, a
        // success call for the three SUCCEED modes, and resultOtherMode for all the rest.
        switch (jsonMode) {
            case TOAST:
                // toast 显示
                ToastUtils.showShort(resultMsg);
                // The message is shown as a toast rather than passed on, so the listener receives
                // an empty string.
                listener.ResultFailed(requestBuilder.getRequestCode(), "", requestBuilder.getObjects());
                break;
            case ALERT:
                // ALERT passes the message to the listener and also shows it in a dialog, with
                // buttons taken from alert_target when that array is present.
                listener.ResultFailed(requestBuilder.getRequestCode(), resultMsg, requestBuilder.getObjects());
                // 弹框
                showAlertDialog(jsonObject.optJSONArray("alert_target"), resultMsg);
                break;
            case SUCCEED:
                // 成功回调
                listener.ResultSucceed(jsonObject, requestBuilder.getRequestCode(), requestBuilder.getObjects());
                // 设置页面title
                handlePageTitle(jsonObject);
                // Only one pop-up is triggered per response, and show_dialog wins if both keys are
                // present. The page title has already been handled at this point.
                if (jsonObject.has("show_dialog")) {
                    setAsyncPop(jsonObject);
                } else if (jsonObject.has("show_subscription_dialog")) {
                    setAsyncSubscribePop(jsonObject);
                }
                break;
            case SUCCEED_ALERT:
                // 成功回调
                listener.ResultSucceed(jsonObject, requestBuilder.getRequestCode(), requestBuilder.getObjects());
                // 弹框
                showAlertDialog(jsonObject.optJSONArray("alert_target"), resultMsg);
                break;
            case SUCCEED_TOAST:
                ToastUtils.showShort(resultMsg);
                // 成功回调
                listener.ResultSucceed(jsonObject, requestBuilder.getRequestCode(), requestBuilder.getObjects());
                break;
            case CONFIRM:
                listener.resultOtherMode(jsonObject, requestBuilder.getRequestCode(), requestBuilder.getObjects());
                break;
            case NOT_LOGIN:
                // 是否展示登录
                Object currentActivity = MyActivityManager.getInstance().getCurrentActivity();
                // No login page opens when no activity is current, or when the current activity's
                // simple class name is ActivityLoginNew. The listener is still called on both
                // paths.
                if (currentActivity == null || currentActivity.getClass().getSimpleName().equals("ActivityLoginNew")) {
                    listener.resultOtherMode(jsonObject, requestBuilder.getRequestCode(), requestBuilder.getObjects());
                    return;
                }

                ManagerRoute.jump(MyActivityManager.getInstance().getCurrentActivity(), "login", "", "");
                listener.resultOtherMode(jsonObject, requestBuilder.getRequestCode(), requestBuilder.getObjects());
                break;
            default:
                ToastUtils.showShort(resultMsg);
                listener.resultOtherMode(jsonObject, requestBuilder.getRequestCode(), requestBuilder.getObjects());
                break;
        }

    }

    private void showAlertDialog(JSONArray objects, String msg) {
        // With an alert_target array, the dialog builds its buttons from that array. Without the
        // array, only a plain message dialog is shown.
        if (objects != null) {
            AlertDialog2 alertDialog = new AlertDialog2(MyActivityManager.getInstance().getCurrentActivity(),
                    msg, objects, new OnDialogButtonListener() {

                @Override
                public void clickDialogButton(BaseDialog dialog, View v) {
                    // A tapped button with a tag is turned into an EntityAdvInfo and followed. A
                    // button without a tag only closes the dialog.
                    if (v.getTag() != null) {
                        EntityAdvInfo adv = new EntityAdvInfo(v.getTag().toString());
                        adv.Go(MyActivityManager.getInstance().getCurrentActivity());
                    }
                    dialog.dismiss();
                }
            });
            alertDialog.show();
            return;
        }
        AlertDialog2 alertDialog = new AlertDialog2(MyActivityManager.getInstance().getCurrentActivity(),
                msg);
        alertDialog.show();
    }

    /**
     * 创建一个新的GET请求
     */
    public void httpGet2() {
        // 开始发送请求
        requestBuilder.builder().httpGet();
    }

    /**
     * 创建一个新的POST请求
     */
    public void httpPost2() {
        requestBuilder.builder().httpPost();
    }


    /**
     * 设置页面title样式
     */
    public void handlePageTitle(JSONObject jsonObject) {
        // Any exception, such as a page_title_photo that fastjson cannot parse, is printed and
        // leaves the top bar untouched.
        try {
            String pageTitle = "";
            if (jsonObject.has("page_title")) {
                pageTitle = jsonObject.optString("page_title");
            }
            EntityImage pageTitleImage = null;
            String page_title_photoJson = "";

            if (jsonObject.has("page_title_photo")) {
                page_title_photoJson = jsonObject.optString("page_title_photo");
            }
            if (jsonObject.has("page_title_photo") && !TextUtils.isEmpty(page_title_photoJson)) {
                // Empty object and empty array strings count as no image, so fastjson is not asked
                // to parse them.
                if (!"{}".equals(page_title_photoJson) && !"[]".equals(page_title_photoJson)) {
                    pageTitleImage = JSON.parseObject(page_title_photoJson, EntityImage.class);
                }
            }
            String rightIcon = "";
            if (jsonObject.has("right_icon")) {
                rightIcon = jsonObject.optString("right_icon");
            }
            // 必须要有一个可以显示
            if (!TextUtils.isEmpty(pageTitle) || pageTitleImage != null || !TextUtils.isEmpty(rightIcon)) {
                // Styling runs only when title text, a title image or a right icon is present. The
                // aspect receives the whole JSON, not the parsed values.
                setTopBarStyle(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 弹框
     */
    @AsyncPopBehaviorTrace("弹框")
    public void setAsyncPop(JSONObject jsonObject) {
        // Builds a runtime join point from the static part prepared at class load, with this as
        // both this and target and the JSON as its only argument. It then runs the around logic
        // with the aspect singleton.
        JoinPoint joinPoint = Factory.makeJP(asyncPopJoinPoint, this, this, jsonObject);
        setAsyncPopAround(this, jsonObject, joinPoint, AsyncPopBehaviorTraceAspect.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }

    /**
     * 订阅弹框
     */
    @OrderAlertBehaviorTrace("订购弹框")
    public void setAsyncSubscribePop(JSONObject jsonObject) {
        // Same pattern as setAsyncPop, using the subscribe join point and its own aspect.
        JoinPoint joinPoint = Factory.makeJP(asyncSubscribePopJoinPoint, this, this, jsonObject);
        setAsyncSubscribePopAround(this, jsonObject, joinPoint, AsyncSubscribePopBehaviorTraceAspect.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }

    /**
     * 设置顶部导航栏样式
     */
    @ActivityTopBarStyleBehaviorTrace("顶部样式修改")
    public void setTopBarStyle(JSONObject jsonObject) {
        // Same pattern as setAsyncPop, using the top-bar join point and the top-bar aspect.
        JoinPoint joinPoint = Factory.makeJP(topBarStyleJoinPoint, this, this, jsonObject);
        setTopBarStyleAround(this, jsonObject, joinPoint, ActivityTopBarStyleBehaviorTraceAspect.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }


    @Override
    public void onFailure(int requestCode, HttpException e, String msg) {
        Log.d(XHttpUtils.class.getSimpleName(), "失败请求：currentHttpPostUrl:" + requestBuilder.getUrl() + "   ,msg:" + msg);
        // When the exception has a cause, the cause's localized message replaces the msg passed
        // in.
        if (e != null && e.getCause() != null) {
            msg = e.getCause().getLocalizedMessage();
        }
        // Only a message containing "timed out" keeps the timeout text. Every other message,
        // including an empty one, becomes the busy-server text.
        if (!TextUtils.isEmpty(msg) && msg.contains("timed out")) {
            msg = "连接服务器超时，请检查网络是否正常！";
        } else {
            msg = "当前用户访问过多,请稍后重试！";

        }

        // Later checks override earlier ones: the requestCode argument 405 replaces the text, and
        // no network connection replaces everything, 405 included. The listener receives the
        // builder's request code, not this argument.
        if (requestCode == 405) {
            msg = "哎呀~手机号异常，需要联系客服处理哎~";
        }


        if (!NetworkUtils.isNetworkConnected(BasicApplication.getMyContext())) {
            msg = "您还未连接网络哦！";

        }
        // Nothing is reported when no result listener is set.
        if (requestBuilder.getListener() != null) {
            requestBuilder.getListener().ResultFailed(requestBuilder.getRequestCode(), msg, requestBuilder.getObjects());
        }
    }


    @Override
    public void onSuccess(JSONObject jsonObject) {
        // Shared effects run before routing, so listeners already see the updated login state and
        // hash.
        handleCommonResult(jsonObject, requestBuilder.getUrl());
        handleResult(jsonObject);
    }

    /**
     * 处理公共部分
     */
    public final void handleCommonResult(JSONObject jsonObject, String url) {

        // Login state is saved only when the URL is non-empty and does not contain mallcdn, and
        // the response carries login_status. A value of 1 means logged in, and any other value
        // means logged out.
        if (!TextUtils.isEmpty(url) && !url.contains("mallcdn") && jsonObject.has("login_status")) {
            AppPrefs.getInstance().saveLoginState(null, jsonObject.optInt("login_status") == 1);
        }

        // 绑定用户与推送别名
        if (jsonObject.has("push_alias")) {
            LoginPushManager.getInstance().setAlias(jsonObject.optString("push_alias"));
        }

        // 绑定用户与推送标签
        if (jsonObject.has("push_tags")) {
            LoginPushManager.getInstance().setTag2(jsonObject.optString("push_tags"));
        }

        // 登录或退出客服系统IM
        ServiceChatManager.getInstance(BasicApplication.getMyContext()).login(AppPrefs.getInstance().isLoggedIn());

        // The hash is stored where addCommonParams reads it, so any request built after this
        // response sends the new value.
        if (jsonObject.has("hash")) {
            BasicApplication.HASH_SYSTEM_VALUE = jsonObject.optString("hash");
        }


        // 通知刷新页面
        if(jsonObject.has("refresh_pages")){
            LoginRefreshBus.postLoginRefresh(jsonObject.optString("refresh_pages"));
        }
    }

    /**
     * 上传文件
     */
    public void upload2(String fileKey, ArrayList<File> file) {
        // The file key and file list are set before builder(), so the client it builds includes
        // them.
        requestBuilder.setFileKey(fileKey);
        requestBuilder.setFileList(file);
        requestBuilder.builder().upload();
    }

    /**
     * 普通请求
     */
    public HttpRequest(int requestCode, String url, HashMap<String, String> params,
                       OnPostResultListener resultListener) {
        // Registers this object as the HTTP callback, so onSuccess and onFailure land here.
        // resultListener becomes the target that handleResult and onFailure report to.
        requestBuilder = new ECHttpClient.ECHttpClientBuilder()
                .setRequestCode(requestCode)
                .setUrl(url)
                .setParam(params)
                .setHttpRequestCallBackListener(this)
                .setOnPostResultListener(resultListener);
        String requestUrl = requestBuilder.getUrl();
        // The URL is rewritten during construction, so later parameter changes miss the common
        // parameters and the signature. An unresolvable URL leaves the request with a null URL.
        requestUrl = buildRequestUrl(requestUrl);
        requestBuilder.setUrl(requestUrl);

    }

    /**
     * 下载请求
     */
    public HttpRequest(String url, String filePath, HashMap<String, String> params,
                       RequestCallBackListener callBackListener) {
        requestBuilder = new ECHttpClient.ECHttpClientBuilder()
                .setUrl(url)
                .setSaveFilePath(filePath)
                .setParam(params)
                .setHttpRequestCallBackListener(this)
                .setCallBackListener(callBackListener);
        // Downloads get the same URL resolution, common parameters and passkey as normal requests.
        requestBuilder.setUrl(buildRequestUrl(requestBuilder.getUrl()));

    }

    /**
     * Static join-point parts, one per traced method, filled once by initAspectJoinPoints when the
     * class loads and shared by all instances.
     */
    private static JoinPoint.StaticPart topBarStyleJoinPoint;
    private static JoinPoint.StaticPart asyncPopJoinPoint;
    private static JoinPoint.StaticPart asyncSubscribePopJoinPoint;


    static {
        initAspectJoinPoints();
    }

    private static void initAspectJoinPoints() {
        Factory aspectFactory = new Factory("HttpRequest.java", HttpRequest.class);
        // Each signature names a public-style method taking one JSONObject called jsonObject. The
        // names and parameter types must match the real methods, because the around helpers
        // resolve the method through ms.getMethod() to read its annotation.
        topBarStyleJoinPoint = aspectFactory.makeSJP("method-execution",
                aspectFactory.makeMethodSig("1", "setTopBarStyle",
                        "com.allavio.android.app.base.http.HttpRequest", "org.json.JSONObject", "jsonObject",
                        "", "void"),
                357);
        asyncPopJoinPoint = aspectFactory.makeSJP("method-execution",
                aspectFactory.makeMethodSig("1", "setAsyncPop",
                        "com.allavio.android.app.base.http.HttpRequest", "org.json.JSONObject", "jsonObject",
                        "", "void"),
                362);
        asyncSubscribePopJoinPoint = aspectFactory.makeSJP("method-execution",
                aspectFactory.makeMethodSig("1", "setAsyncSubscribePop",
                        "com.allavio.android.app.base.http.HttpRequest", "org.json.JSONObject", "jsonObject",
                        "", "void"),
                367);

    }

    /**
     * Reads the declaring class, method name and annotation label from the signature, then times
     * and logs the empty body. Finally the aspect shows the dialog using the JSON taken from the
     * join point.
     */
    private static final void setAsyncPopAround(HttpRequest request, JSONObject jsonObject, JoinPoint joinPoint,
                                                AsyncPopBehaviorTraceAspect aspect,
                                                ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils2.logInfo("" + proceedingJoinPoint);
        if (proceedingJoinPoint != null) {
            MethodSignature ms = (MethodSignature) proceedingJoinPoint.getSignature();
            String clazzName = ms.getDeclaringType().getSimpleName();
            String methodName = ms.getName();
            // If the annotation is removed from setAsyncPop, getAnnotation returns null and this
            // line throws.
            String tipName = ms.getMethod().getAnnotation(AsyncPopBehaviorTrace.class).value();
            long start = System.currentTimeMillis();
            setAsyncPopBody(request, jsonObject, proceedingJoinPoint);
            LogUtils2.logInfo(String.format("around method is executed ：%s,%s类的%s方法执行了，用时%d ms",
                    tipName, clazzName, methodName, Long.valueOf(System.currentTimeMillis() - start)));
            // Argument zero is the jsonObject handed to setAsyncPop when its join point was made.
            aspect.showDialog((JSONObject) proceedingJoinPoint.getArgs()[0]);
        }
    }

    /**
     * Same flow as setAsyncPopAround, reading the OrderAlertBehaviorTrace label and asking the
     * aspect for the subscription dialog.
     */
    private static final void setAsyncSubscribePopAround(HttpRequest request, JSONObject jsonObject,
                                                         JoinPoint joinPoint,
                                                         AsyncSubscribePopBehaviorTraceAspect aspect,
                                                         ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils2.logInfo("" + proceedingJoinPoint);
        if (proceedingJoinPoint != null) {
            MethodSignature ms = (MethodSignature) proceedingJoinPoint.getSignature();
            String clazzName = ms.getDeclaringType().getSimpleName();
            String methodName = ms.getName();
            String tipName = ms.getMethod().getAnnotation(OrderAlertBehaviorTrace.class).value();
            long start = System.currentTimeMillis();
            setAsyncSubscribePopBody(request, jsonObject, proceedingJoinPoint);
            LogUtils2.logInfo(String.format("around method is executed ：%s,%s类的%s方法执行了，用时%d ms",
                    tipName, clazzName, methodName, Long.valueOf(System.currentTimeMillis() - start)));
            // Argument zero is the jsonObject handed to setAsyncSubscribePop.
            aspect.showSubscribeDialog((JSONObject) proceedingJoinPoint.getArgs()[0]);
        }
    }

    /**
     * Same flow again, reading the ActivityTopBarStyleBehaviorTrace label and letting the aspect
     * style the top bar of the current page.
     */
    private static final void setTopBarStyleAround(HttpRequest request, JSONObject jsonObject, JoinPoint joinPoint,
                                                   ActivityTopBarStyleBehaviorTraceAspect aspect,
                                                   ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils2.logInfo("" + proceedingJoinPoint);
        if (proceedingJoinPoint != null) {
            MethodSignature ms = (MethodSignature) proceedingJoinPoint.getSignature();
            String clazzName = ms.getDeclaringType().getSimpleName();
            String methodName = ms.getName();
            String tipName = ms.getMethod().getAnnotation(ActivityTopBarStyleBehaviorTrace.class).value();
            long start = System.currentTimeMillis();
            setTopBarStyleBody(request, jsonObject, proceedingJoinPoint);
            LogUtils2.logInfo(String.format("around method is executed ：%s,%s类的%s方法执行了，用时%d ms",
                    tipName, clazzName, methodName, Long.valueOf(System.currentTimeMillis() - start)));
            // Argument zero is the full response passed in from handlePageTitle through
            // setTopBarStyle.
            aspect.handleTopBar((JSONObject) proceedingJoinPoint.getArgs()[0]);
        }
    }

    // 原方法体为空，实际处理由切面完成
    private static final void setAsyncPopBody(HttpRequest request, JSONObject jsonObject, JoinPoint joinPoint) {
    }

    private static final void setAsyncSubscribePopBody(HttpRequest request, JSONObject jsonObject,
                                                       JoinPoint joinPoint) {
    }

    private static final void setTopBarStyleBody(HttpRequest request, JSONObject jsonObject, JoinPoint joinPoint) {
    }
}
