/*
 * Extends WebView with a JSON message bridge between page scripts and native screens, along with
 * cookie syncing, photo upload, fullscreen video and image saving. initViews wires one
 * MyChromeClient, one MyWebViewClient, the download listener and a script object named native.
 * Page scripts call that object's methods, which post to the UI thread and reach
 * formatToJSONByWebParam and then FormatJSONByWeb, which dispatches on the mode field. Native code
 * answers through loadJavascriptParams, using the callback name stored from the latest message.
 * MyWebViewClient sets isOutsidePage on each page start, and that flag gates both protocol
 * dispatch and cookie reads.
 */
package com.allavio.android.app.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.allavio.android.app.activity.AlertActivityWebViewActivity;
import com.allavio.android.app.activity.TabActivity;
import com.allavio.android.app.activity.utilactivity.web.ActivityWebView;
import com.allavio.android.app.adapter.webview.SaveImageItemAdapter;
import com.allavio.android.app.api.http.utils.MyCookieStore;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.dialog.DialogSingleList;
import com.allavio.android.app.base.entity.location.EntityUserLocation;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.manager.location.XLocationMannager;
import com.allavio.android.app.base.manager.petSwitch.EpetTypeSwitchManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.ClickEventByPhone;
import com.allavio.android.app.dialog.CUBottomSheet;
import com.allavio.android.app.dialog.CUDialogAction;
import com.allavio.android.app.library.pay.entity.EntityPayByWeb;
import com.allavio.android.app.library.pic_library.ImagePicker;
import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo;
import com.allavio.android.app.listenner.gallery.OnGalleryHanlderResultCallback;
import com.allavio.android.app.manager.GalleryManager;
import com.allavio.android.app.manager.broadcast.ManagerBroadcast;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.permission.MPermissionUtils;
import com.allavio.android.webview.OnScrollListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.squareup.otto.Subscribe;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.AlertDialog2;
import com.widget.library.dialog.ConfirmDialog;
import com.widget.library.dialog.OnDialogButtonListener;

import app.config.AppConfig;
import app.web.OnSingleUploadListener;
import app.web.ProgressLoadingListener;

import com.allavio.andrpid.app.statusbar.StatusBarUtil;

import app.util.MapNavigator;
import app.util.SaveImageTask;
import app.util.SensorsTracker;
import app.util.AppPrefs;
import app.util.ToastUtils;
import app.util.UrlEnvUtils;
import app.util.PermissionHelper;
import app.util.LogUtils2;

import app.router.RouteNavigator;

import com.allavio.android.app.base.widget.dialog.ButtomDialogListBuilder;
import event.RefreshOpgcEvent;
import app.upload.PhotoUploadManager;
import app.upload.PhotoUploader;
import device.DeviceIdUtils;
import event.AddressEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义WebView
 */
public class MyWebView extends WebView implements DownloadListener {

    /**
     * Request code that showPhoto passes to startActivityForResult for both the camera choice and
     * the gallery choice, so the result for either one arrives in the activity under this single
     * code.
     */
    public static final int FILECHOOSER_RESULTCODE = 1;
    private static final String TAG = "";
    /**
     * Context given to the constructor and used for dialogs, navigation and starting intents. Some
     * paths use getContext() or the current activity instead.
     */
    protected Context context;
    /**
     * Receives horizontal and vertical scroll deltas from onScrollChanged. When it is null, no one
     * is told.
     */
    private OnScrollListener listener;
    // 页面事件回调
    protected MyWebViewListener webViewListener;
    // 外部设置的WebViewClient
    private WebViewClient webViewClient;
    /**
     * Optional pull-to-refresh container. onPageFinished, onReceivedError, onReceivedHttpError and
     * onReceivedSslError each call setRefreshing(false) on it when it is set.
     */
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Secondary chrome client set through setMyWebChromeClient. MyChromeClient forwards only
     * onProgressChanged to it.
     */
    private  WebChromeClient defaultWebChromeClient;
    // 页面是否加载完毕
    private boolean isPageFinished = false;
    // 当前页面是否站外页面（站外页面不可取原生Cookie、调原生方法）
    private volatile boolean isOutsidePage = false;
    // 页面是否同步本地cookie
    protected boolean isSyncNativeCookiesToWebView = true;
    //是否启用缓存
    protected boolean isAllowUseLocalCache = true;
    //协议解析需要
    protected String JSCallBackLocalName = "";
    /**
     * The one chrome client created in initViews. The script image-edit call also uses it to start
     * pickerPhoto.
     */
    private MyChromeClient myChromeClient;

    //上传的回调接口
    public ValueCallback<Uri> mUploadMessage;
    /**
     * mUploadMessage holds the callback from the older openFileChooser overloads, and this field
     * holds the one from onShowFileChooser. Each is stored when a chooser opens. showPhoto answers
     * with null and clears the array callback on cancel, and clears both callbacks on permission
     * denial.
     */
    public ValueCallback<Uri[]> mUploadCallbackAboveL;
    //拍照的保存的地址变量
    public String mCameraFilePath;

    // 全屏时显示的自定义View
    public View myView = null;
    /**
     * Callback from onShowCustomView. hiddenView calls onCustomViewHidden on it so the page leaves
     * its fullscreen state.
     */
    private WebChromeClient.CustomViewCallback myCallBack = null;
    /**
     * Black FullscreenHolder added to the decor view while a custom view is shown. hiddenView
     * removes it and sets it to null.
     */
    private FrameLayout fullscreenContainer;
    /**
     * Match-parent parameters that onShowCustomView uses for both the custom view and its
     * container, after setting their bottom margin.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Save-image sheet, built anew on each image long press.
     */
    private CUBottomSheet saveImageDialog;

    /**
     * All three constructors end in initViews, so every instance gets the same clients, bridge and
     * settings however it is created.
     */
    public MyWebView(Context context) {
        super(context);
        initViews(context);
    }

    public MyWebView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MyWebView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void closeCurrentActivity() {
        // Finishes whichever activity the activity manager reports on top, except one whose simple
        // class name is exactly TabActivity. The name is compared as a string.
        // closeAlertWebViewAndCallTargetByJson runs this just before it dispatches its message.
        Activity curActivity = MyActivityManager.getInstance().getCurrentActivity();
        if (null != curActivity &&
                !curActivity.getClass().getSimpleName().equals("TabActivity")) {
            curActivity.finish();
        }
    }

    /**
     * 下载图片
     */
    private void downloadImage(String url) {
        // Only a JSON array string is handled, meaning the input must start with [ and end with ].
        // Any other non-empty text, and an empty array, does nothing. For example,
        // ["a.jpg","b.jpg"] shows the progress message once and then starts two SaveImageTask
        // instances.
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("[") && url.endsWith("]")) {
                JSONArray jsonArray = JSON.parseArray(url);
                int size = jsonArray.size();
                if (size > 0) {
                    if (webPageLoadingListener != null) {
                        webPageLoadingListener.showProgressLoading("正在保存图片...");
                    }
                    for (int i = 0; i < size; i++) {
                        // Each element is cast to String, so the array is expected to hold only
                        // strings. Every task gets the same loading listener, which may be null.
                        String imageUrl = (String) jsonArray.get(i);
                        SaveImageTask saveImageTask = new SaveImageTask();
                        saveImageTask.setCallback(webPageLoadingListener);
                        saveImageTask.execute(imageUrl);
                    }
                }
            }
        }
    }

    private void initEvent() {
        // Called once from initViews. It attaches the long-press handler that offers to save a
        // touched image.
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final HitTestResult result = getHitTestResult();
                // Only plain images and images inside links open the sheet. Other hit types do
                // nothing here.
                if (result.getType() == HitTestResult.IMAGE_TYPE
                        || result.getType() == HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    ArrayList<String> itemList = new ArrayList<>();
                    itemList.add("保存图片到本地");

                    saveImageDialog = new ButtomDialogListBuilder(getContext())
                            .setCancelable(true)
                            .setTitle("提示")
                            .addAction(new CUDialogAction(getContext(), "确定", new CUDialogAction.ActionListener() {
                                @Override
                                public void onClick(Dialog dialog, int index) {
                                    // For these hit types getExtra holds the image URL. It is
                                    // saved without the progress listener, unlike the downloads in
                                    // downloadImage.
                                    String url = result.getExtra();
                                    SaveImageTask saveImageTask = new SaveImageTask();
                                    saveImageTask.execute(url);
                                    dialog.dismiss();
                                }
                            }))
                            .addAction(new CUDialogAction(getContext(), "取消", new CUDialogAction.ActionListener() {
                                @Override
                                public void onClick(Dialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            }))
                            .setBaseAdapter(new SaveImageItemAdapter(getContext(), itemList))
                            .onCreate();
                    saveImageDialog.show();
                }
                // Returning false leaves the long press unconsumed, so the default handling still
                // runs after the sheet is shown.
                return false;
            }
        });
    }

    private void setStatusBarVisibility(Activity activity, boolean visible) {
        // setFlags uses FLAG_FULLSCREEN as its mask. Visible clears that flag, hidden sets it, and
        // all other window flags stay as they are.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    // 通过事件总线接收地址更新
    @Subscribe
    public void AddressUpdate(AddressEvent event) {
        // Received through the bus registration in initViews. The address string must be a JSON
        // object whose method names the script function and whose param is passed to it. For
        // example, {"method":"f","param":"x"} ends in a call to f with x. Invalid JSON is only
        // printed.
        if (!TextUtils.isEmpty(event.getAddress())) {
            try {
                JSONObject addressObject = new JSONObject(event.getAddress());
                loadJavascriptParams(addressObject.optString("method"), addressObject.optString("param"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 对本地拦截成功的JSONObject对象进行处理
     *
     * @param json JSONObject
     */
    public final void FormatJSONByWeb(JSONObject json) {
        // Null input is ignored, and so is any object without a mode key.
        if (null == json) {
            return;
        }
        if (json.has("mode")) {
            String mode = json.optString("mode");
            // 保存回调函数名称
            JSCallBackLocalName = json.optString("callback");
            // The callback name is overwritten for every message that has a mode, and becomes
            // empty when callback is missing. The zero- and one-argument loadJavascriptParams
            // overloads therefore call back the function named by the most recent message. Modes
            // are compared case-sensitively in order, and the first match wins.
            if (mode.equals("image")) {
                ManagerWeb.goPickerViewer(context, json.optJSONArray("param"));

            } else if (mode.equals("back")) {
                // The back, login, addcart and both pay modes need a page listener. Without one
                // they are dropped silently.
                if (null != webViewListener) {
                    webViewListener.finish();
                }
            } else if (mode.equals("close_activity_alert")) {
                MyActivityManager.getInstance().closeActivityByClass(AlertActivityWebViewActivity.class);

            } else if (mode.equals("backtohome")) {
                GoActivity.goIndex();

            } else if (mode.equals("update_pet")) { // 接收H5更新当前宠物的通知
                // 更新
                ManagerWeb.parseUpdatePet(json.optJSONObject("param"));

            } else if (mode.equals("refresh_opgc")) { // 刷新主界面的动态数据
                BusProvider.getInstance().post(new RefreshOpgcEvent());

            } else if (mode.equals("addcart")) {
                if (null != webViewListener) {
                    webViewListener.addGoodsToCartByWebParam(json.optJSONObject("param"));
                }

            } else if (mode.equals("toast")) {
                ToastUtils.showShort(json.optString("param"));

            } else if (mode.equals("alert")) {
                ManagerWeb.showDialog(context, json.optString("param"));

            } else if (mode.equals("alert_callback")) {
                // Passes this view and the stored callback name so that the dialog's choice can be
                // sent back to the page.
                ManagerWeb.alertDialogWithOption(context, this, JSCallBackLocalName, json.optJSONObject("param"));

            } else if (mode.equals("synlogin")) {
                // Only logs. No login state is synced for this mode.
                LogUtils2.logInfo("此处应该是网页同步本地的登录状态：现实是我已经注释了这段代码");

            } else if (mode.equals("login")) {
                if (null != webViewListener) {
                    webViewListener.PleaseLogin();
                }

            } else if (mode.equals("shareto")) { //分享到第三方
                ManagerWeb.shareToThird(context, json.optJSONObject("param"));

            } else if (mode.equals("partnerShare")) { //推广合伙人专属分享
                ManagerWeb.partnerShareToThird(context, json.optJSONObject("param"));

            } else if (mode.equals("paychoose")) {
                if (null != webViewListener) {
                    webViewListener.payChoose(this, new EntityPayByWeb(json.optJSONObject("param")));
                }

            } else if (mode.equals("new_paychoose")) { //新的web支付
                if (null != webViewListener) {
                    // epet_site 用于记录当前调用支付的URL
                    EntityPayByWeb payData = new EntityPayByWeb(json.optJSONObject("param"));
                    // Takes the same pay path as paychoose, but the entity is tagged with the new
                    // mode and carries the epet_site value from the outer message, so the payment
                    // handler receives the calling site.
                    payData.setMode("new_paychoose");
                    payData.setEpet_site(json.optString("epet_site"));
                    webViewListener.payChoose(this, payData);
                }

            } else if (mode.equals("payresult")) {
                // 支付结果回调
                //先解析数据
                JSONObject paramJson = json.optJSONObject("param");
                // param must be an object here. A state of "1" counts as success, and any other
                // value, including a missing one, counts as failure. The result is broadcast
                // first; a dialog then shows the tip, and its button calls finish on the listener.
                String tip = paramJson.optString("tip");
                String oids = paramJson.optString("oids");
                if (paramJson.optString("state").equals("1")) { //支付成功的状态
                    ManagerBroadcast.sendPayforResult(context, true, tip, "web");
                } else {
                    ManagerBroadcast.sendPayforResult(context, false, tip, "web");
                }
                new AlertDialog2(context, tip, "知道了", new OnDialogButtonListener() {
                    @Override
                    public void clickDialogButton(BaseDialog dialog, View view) {
                        if (null != webViewListener) {
                            webViewListener.finish();
                        }
                    }
                }).show();

            } else if (mode.equals("goods_extend")) {
                ManagerWeb.goGoodsDetialByFromway(context, json.optJSONObject("param"));

            } else if (mode.equals("open_store")) {
                //打开宠物app下载的
                try {
                    // A non-empty param is passed to the store download together with a fixed
                    // version string. If the first call throws, it falls back to the no-argument
                    // form. Both forms use the static TabActivity instance.
                    String param = json.optString("param");
                    if (!TextUtils.isEmpty(param)) {
                        GoActivity.downLoadEpetMall(TabActivity.instance, param, "4.75");
                    } else {
                        GoActivity.downLoadEpetMall(TabActivity.instance);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    GoActivity.downLoadEpetMall(TabActivity.instance);
                }
            } else if (mode.equals("setting_info")) {
                //设置，基本信息
                GoActivity.GoActivitySetting(context);
            } else if ("auth_idcard".equals(mode)) {
                GoActivity.GoNameAuthentication(context, json.optString("param"), json.optString("epet_site"));
            } else if ("edit_order".equals(mode)) { //进入确认订单
                // When epet_site equals the app's region code, the cart order gets the app's
                // version tag; otherwise it gets an empty tag.
                if (AppConfig.regionCode.equals(json.optString("epet_site"))) {
                    GoActivity.GoCartOrder(context, json.optString("param"), AppConfig.versionTag);
                } else {
                    GoActivity.GoCartOrder(context, json.optString("param"), "");
                }
            }else if ("order_purchase_list".equals(mode)) { //进入批购订单
                RouteNavigator.open(context,"order_purchase_list",null);
            }
            else if ("copartner_contact_bind".equals(mode)) { //扫描绑定
                RouteNavigator.open(context,"copartner_contact_bind",null);
            }
            else if ("copartner_manual_bind".equals(mode)) { //手动绑定
                RouteNavigator.open(context,"copartner_manual_bind",null);
            }
            else if ("chang_pet_type".equals(mode)) {
                //保存
                AppPrefs.getInstance().saveMainPet(json);
                //切换品类
                EpetTypeSwitchManager.getInstance().switchEpetType(MyActivityManager.getInstance().getCurrentActivity(), json.optString("param"), json.optString("pet_id"));
            } else if ("out_map".equals(mode)) {
                //跳转地图
                new MapNavigator().handleLocationResult(json.optJSONObject("param"));
            } else {
                // Any mode not matched above goes to ManagerWeb.go with its param and site. The
                // message's sensor object, if present, is then set on the tracker.
                ManagerWeb.go(context, mode, json.optString("param"), json.optString("epet_site"));
                //跳转H5,需要设置新的埋点参数
                SensorsTracker.getInstance().setEntityFromJson(json.optJSONObject("sensor"));
            }
        }
    }

    /**
     * 按系统版本注册名为native的JS接口对象：低于API 17使用JSLoad，否则使用JSLoad1
     */
    @SuppressLint("JavascriptInterface")
    protected void addJavascriptInterface() {
        // From API 17 on, only methods marked JavascriptInterface are reachable from script, and
        // every method of JSLoad1 carries that annotation. Both objects are registered under the
        // same name, native.
        if (Build.VERSION.SDK_INT < 17) {
            addJavascriptInterface(new JSLoad(), "native");
        } else {
            addJavascriptInterface(new JSLoad1(), "native");
        }
    }

    /**
     * 处理H5协议
     *
     * @param jsonStr String
     */
    protected void formatToJSONByWebParam(String jsonStr) {
        // Every message is logged first. It is then dropped if the current page is outside the own
        // site, a flag set in onPageStarted. Text that is not a JSON object is logged and dropped.
        LogUtils2.logInfo("《WEB协议》之网页调原生：" + jsonStr);
        if (isOutsidePage) return;
        try {
            JSONObject json = new JSONObject(jsonStr);
            FormatJSONByWeb(json);
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils2.logInfo("MyWebView.formatToJSONByWebParam:JSON转换出错");
        }
    }

    /**
     * 执行协议回调的方法名称
     *
     * @return 返回回调的名称
     */
    public String getCallbackName() {
        // Returns the name saved by the last FormatJSONByWeb call that had a mode. It is empty
        // until then.
        return JSCallBackLocalName;
    }

    public MyChromeClient getMyChromeClient() {
        return myChromeClient;
    }

    /**
     * 自定义界面的隐藏，恢复成网页模式
     */
    public void hiddenView() {
        //判断是否有自定义界面
        if (null == myView) {
            // With no custom view showing there is nothing to undo, so a second call returns at
            // once.
            return;
        }
        try {
            Context context = getContext();
            if (context instanceof Activity) {
                //恢复显示状态栏
                Activity activity = (Activity) context;
                // Undoes onShowCustomView in reverse order: the status bar comes back, the
                // container leaves the decor view, both references are cleared, and then the page
                // is told its custom view is gone. A non-Activity context skips all of this, and
                // any exception is only printed.
                setStatusBarVisibility(activity, true);
                //从顶层控件移除全屏容器
                ViewGroup viewGroup = (FrameLayout) activity.getWindow().getDecorView();
                viewGroup.removeView(fullscreenContainer);
                fullscreenContainer = null;
                myView = null;
                myCallBack.onCustomViewHidden();
                //恢复自己界面的显示
                setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏底部导航栏
     *
     * @param activity
     */
    protected void hideBottomUIMenu(Activity activity) {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // API 16 to 18 hide only the navigation bar. API 19 and later also hide the status bar
            // in sticky immersive mode, so the bars reappear briefly on a swipe and hide again.
            // Older versions are left unchanged.
            View v = activity.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = activity.getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * 初始化view
     */
    public void initViews(Context context) {
        // The context is stored first because the clients and listeners set up below read it.
        this.context = context;
        // Registering here lets AddressUpdate receive bus events from this point on.
        BusProvider.getInstance().register(this);
        myChromeClient = new MyChromeClient();
        // The built-in clients are installed here. setMyWebChromeClient and setMyWebViewClient
        // therefore add secondary receivers rather than replacing these clients.
        setWebChromeClient(myChromeClient);
        setWebViewClient(new MyWebViewClient());
        setDownloadListener(this);
        // Pages loaded from file URLs may not read other origins, while plain file access is
        // turned on below.
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        // 设置自身WebView没有滚动条
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);

        getSettings().setJavaScriptEnabled(true);// 可用JS
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// 可使用js新建窗口
        getSettings().setUseWideViewPort(false);
        getSettings().setAllowFileAccess(true); // 设置可以访问文件
        // A fixed 100 percent text zoom keeps page text independent of the system font size
        // setting.
        getSettings().setTextZoom(100);
        // 启用DOM存储
        getSettings().setDomStorageEnabled(true);

        SensorsDataAPI.sharedInstance().showUpWebView(this, false, true);// <--注意第三个参数
        // 不显示放大缩小的控件
        getSettings().setBuiltInZoomControls(false);
        // 注册JS接口
        addJavascriptInterface();
        // 设置Cookie同步
        setSyncNativeCookiesToWebView(true);
        //添加参数
        String userAgentString = getSettings().getUserAgentString();
        // The marker is appended to the existing user agent, so pages can detect this client while
        // the default browser string stays intact.
        getSettings().setUserAgentString(userAgentString + " EpetBrowser(Android 643)");
        // 设置缓存策略
        notifyCacheSettingByMode();
        // On API 21 and later, third-party cookies are accepted for this view and mixed HTTP
        // content on HTTPS pages uses compatibility mode. Older versions keep their defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of web contents is switched off. This setting applies to every
            // WebView in the process, not just this one.
            this.setWebContentsDebuggingEnabled(false);
        }
        //添加点击事件
        initEvent();
    }

    public boolean isAllowUseLocalCache() {
        return isAllowUseLocalCache;
    }

    /**
     * 页面是否加载完毕
     *
     * @return boolean
     */
    public boolean isPageFinished() {
        return isPageFinished;
    }

    /**
     * 是否启用自动同步APP内置浏览器cookie到webview，默认为true
     *
     * @return boolean
     */
    public boolean isSyncNativeCookiesToWebView() {
        return isSyncNativeCookiesToWebView;
    }

    public void loadJavascript(String JavascriptFunction) {
        LogUtils2.logInfo("MyWebView.loadJavascript(" + JavascriptFunction + ")");
        // Null or empty input is ignored. The string goes to loadUrl, so it has to be a URL the
        // WebView can run, such as a javascript: call.
        if (TextUtils.isEmpty(JavascriptFunction)) {
            return;
        }
        final String joincallback = JavascriptFunction;
        // new Handler() binds to the calling thread's looper, so this method must run on a thread
        // that has one. The load happens on a later pass of that loop, and both loadUrl and the
        // analytics hook receive the same string.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                MyWebView.this.loadUrl(joincallback);
                JSHookAop.loadUrl(MyWebView.this,joincallback);
            }
        });
    }

    /**
     * 调用web订制的工具类的加载方法
     */
    private ProgressLoadingListener webPageLoadingListener;

    /**
     * 加载JS无参函数
     */
    public final void loadJavascriptParams() {
        // Calls the saved callback function with an empty parameter.
        loadJavascriptParams(JSCallBackLocalName, "");
    }

    /**
     * 以当前保存的回调名称加载JS
     * <p>
     *
     * @param method 传给回调的参数
     */
    public final void loadJavascriptParams(String method) {
        // The argument is the value passed to the saved callback, not a function name. For
        // example, after a message with callback "cb", loadJavascriptParams("ok") calls cb with
        // ok.
        loadJavascriptParams(JSCallBackLocalName, method);
    }

    /**
     * 加载JS方法
     *
     * @param method String
     * @param params String
     */
    public final void loadJavascriptParams(String method, String params) {
        // All callback paths end here. The function name and parameter are turned into a script
        // string and loaded through loadJavascript.
        loadJavascript(ManagerWeb.formatJavascriptByParam(method, params));

    }

    /**
     * 适用于网络页加载
     *
     * @param url
     */
    public final void loadUrlByUser(String url, boolean isSyncNativeCookiesToWebView) {
        // A null or empty URL loads nothing.
        if (!TextUtils.isEmpty(url)) {
            // Only URLs containing one of the two own-site host strings get the extra parameters,
            // the environment host switch and cookie handling. Any other URL is loaded unchanged,
            // and the sync flag keeps its old value.
            if(url.contains("allavio.com") || url.contains("epetht.com")){
                //添加其他参数
                String weburl = ManagerWeb.formatWebUrlToEpetmall(url);
                LogUtils2.logInfo("MyWebView.loadUrl("+isSyncNativeCookiesToWebView+")："+weburl);
                //处理网页URL域名
                url = UrlEnvUtils.switchHost(weburl);
                LogUtils2.logInfo("组装后的url："+url);
                //设置是否同步cookie
                setSyncNativeCookiesToWebView(isSyncNativeCookiesToWebView);
                // With sync on, native cookies are written for the final URL before it loads. With
                // sync off, the session cookie is removed, so the page loads without it.
                if (isSyncNativeCookiesToWebView()) {
                    MyCookieStore.getInstance(BasicApplication.getMyContext()).syncCookies(context, this, url);
                }else{
                    MyCookieStore.getInstance(BasicApplication.getMyContext()).removeSessionCookie(context);
                }
            }
            loadUrl(url);
            JSHookAop.loadUrl(this,url);
        }
    }

    /**
     * 根据缓存策略改变，通知改变内容
     */
    public void notifyCacheSettingByMode() {
        // Called from initViews and from setAllowUseLocalCache. It applies default caching when
        // the flag allows local cache and no caching at all otherwise.
        if (isAllowUseLocalCache()) {
            getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);// 默认缓存方式
        } else {
            getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 禁用缓存
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        // Downloads are not handled inside the view. The URL goes to whatever app answers a VIEW
        // intent, and nothing happens if the stored context is null.
        if (context != null) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            context.startActivity(intent);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (null != listener) {
            // Reports the change rather than the position. Scrolling from top 100 to 140 reports a
            // dy of 40, and scrolling back up reports negative values.
            listener.onScrolled(l - oldl, t - oldt);
        }
    }

    @Override
    public void reload() {
        // 设置Cookie同步
        if (isSyncNativeCookiesToWebView()) {
            // Cookies for the current URL are synced before the base reload, so the reloaded
            // request carries the latest native cookies.
            MyCookieStore.getInstance(BasicApplication.getMyContext()).syncCookies(context, this, getUrl());
        }
        super.reload();
    }

    public void setAllowUseLocalCache(boolean isAllowUseLocalCache) {
        this.isAllowUseLocalCache = isAllowUseLocalCache;
        // The new cache mode takes effect at once, for the loads that follow.
        notifyCacheSettingByMode();
    }

    public void setListener(OnScrollListener listener) {
        this.listener = listener;
    }

    public void setMyWebChromeClient(WebChromeClient webChromeClient){
        // Only stored here. MyChromeClient forwards onProgressChanged to it.
        defaultWebChromeClient = webChromeClient;
    }

    public void setMyWebViewClient(WebViewClient _webViewClient) {
        // Only stored here. MyWebViewClient forwards onReceivedError, onPageStarted and
        // onPageFinished to it. For page starts this happens after the cookie sync and the base
        // call.
        this.webViewClient = _webViewClient;
    }

    /**
     * 设置事件监听
     *
     * @param listener MyWebViewListener
     */
    public void setOnWebViewListener(MyWebViewListener listener) {
        // The listener receives page finish, title and error events, as well as the back, login,
        // addcart and pay protocol modes.
        this.webViewListener = listener;
    }

    public void setSwipeToLoadLayout(SwipeToLoadLayout swipeToLoadLayout) {
        this.swipeToLoadLayout = swipeToLoadLayout;
    }

    /**
     * 设置是否自动同步APP内置浏览器cookie到webview
     *
     * @param sync boolean
     */
    public void setSyncNativeCookiesToWebView(boolean sync) {
        // Only sets the flag, which reload and onPageStarted read. loadUrlByUser both sets and
        // reads it.
        this.isSyncNativeCookiesToWebView = sync;
    }
    /**
     * 设置web的订制方法
     *
     * @param listener ProgressLoadingListener
     */
    public void setWebPageLoadingListener(ProgressLoadingListener listener) {
        // Also handed to every SaveImageTask that downloadImage starts. Null is allowed.
        this.webPageLoadingListener = listener;
    }
    
    /*
    js为了和原生Android交互，API 17以下使用
     */
    final class JSLoad {
        /**
         * Javascript回调Android，原生的解析
         *
         * @param callbackJson
         */
        public void CallLocal(final String callbackJson) {
            // 异步调用
            getHandler().post(new Runnable() {

                @Override
                public void run() {
                    // Bridge calls do not arrive on the UI thread, so the work is posted to the
                    // view's handler and runs there. The script call returns before the message is
                    // dispatched.
                    formatToJSONByWebParam(callbackJson);
                }
            });
        }

        /**
         * 完成和上面一样的功能
         *
         * @param callbackJson
         */
        @JavascriptInterface
        public void JSCallNativeMethodByJson(final String callbackJson) {
            // Alias entry point that follows the same path as CallLocal.
            CallLocal(callbackJson);
        }

        /**
         * 关闭当前AlertActivityWebView并执行JSONCallback string json
         *
         * @param json String
         */
        public void closeAlertWebViewAndCallTargetByJson(final String json) {
            getHandler().post(new Runnable() {

                @Override
                public void run() {
                    // Both steps run in one posted task, so the top activity is finished before
                    // the message is dispatched.
                    closeCurrentActivity();
                    formatToJSONByWebParam(json);
                }
            });
        }

        /**
         * js调用原生获取本地经纬度
         *
         * @return String
         */
        public String jsCallAddressOfLaLn() {
            EntityUserLocation location = XLocationMannager.getInstance().getLocation();
            if (null != location) {
                // Returns longitude, latitude and location text joined by |, for example
                // 106.5|29.5|name. It returns an empty string when no location is known.
                return location.getLng() + "|" + location.getLat() + "|" + location.getLocation();
            }
            return "";
        }

        /**
         * web调原生 获取原生本地本地Cookies
         * @return String
         */
        public String jsCallNativeGetCookies() {
            // Runs on the bridge thread and reads the volatile page flag that onPageStarted sets.
            // Outside pages get an empty string.
            return isOutsidePage ? "" : MyCookieStore.getInstance(BasicApplication.getMyContext()).getNativeCookie();
        }

        /**
         * JS调原生 获取原生UUID
         *
         * @return String
         */
        public String jsCallNativeGetUUID() {
            // The device id is returned only after the privacy agreement has been accepted. Before
            // that the page gets an empty string.
            if(AppPrefs.instance.isAgreePrivacy()) {
                return DeviceIdUtils.getDeviceId(BasicApplication.getMyContext());
            } else{
                return "";
            }
        }

        /**
         * web调原生 隐藏右按钮
         * @param value
         */
        public void jsCallNatvieHiddenRihtMenu(boolean value) {
            // Only an ActivityWebView on top is affected; any other activity ignores the call.
            // This runs directly on the bridge thread rather than being posted.
            Activity activity = MyActivityManager.getInstance().getCurrentActivity();
            if (activity != null && activity instanceof ActivityWebView) {
                ((ActivityWebView) activity).setBtn1Visibility(value);
            }
        }

        /**
         * JS调原生 保存图片
         *
         * @param url
         */
        @JavascriptInterface
        public void saveImages(String url) {
            // Accepts the JSON array format handled by downloadImage.
            downloadImage(url);
        }
    }

    /**
     * API 17及以上使用的JS接口对象
     */
    final class JSLoad1 {
        /**
         * Javascript回调Android，原生的解析
         *
         * @param callbackJson
         */
        @JavascriptInterface
        public void CallLocal(final String callbackJson) {
            getHandler().post(new Runnable() {

                @Override
                public void run() {
                    // Logs the raw message and then follows the same dispatch path as JSLoad.
                    LogUtils2.logInfo(callbackJson);
                    formatToJSONByWebParam(callbackJson);
                }
            });
        }

        /**
         * 完成和上面一样的功能
         *
         * @param callbackJson
         */
        @JavascriptInterface
        public void JSCallNativeMethodByJson(final String callbackJson) {
            // Alias entry point that follows the same path as CallLocal.
            CallLocal(callbackJson);
        }

        /**
         * 关闭当前AlertActivityWebView并执行JSONCallback this.json
         *
         * @param json
         */
        @JavascriptInterface
        public void closeAlertWebViewAndCallTargetByJson(final String json) {
            // Logs the message under the common tag before the posted task closes the top activity
            // and dispatches it.
            Log.d("common", json);
            getHandler().post(new Runnable() {

                @Override
                public void run() {
                    closeCurrentActivity();
                    formatToJSONByWebParam(json);
                }
            });
        }

        /**
         * 获取本地经纬度
         *
         * @return
         */
        @JavascriptInterface
        public String jsCallAddressOfLaLn() {
            EntityUserLocation location = XLocationMannager.getInstance().getLocation();
            if (null != location) {
                // Uses the same lng|lat|location format as the older bridge, and returns an empty
                // string when no location is known.
                return location.getLng() + "|" + location.getLat() + "|" + location.getLocation();
            }
            return "";
        }

        /**
         * 获取原生本地本地Cookies
         * @return String
         */
        @JavascriptInterface
        public String jsCallNativeGetCookies() {
            // Outside pages get an empty string, which matches the check in
            // formatToJSONByWebParam.
            return isOutsidePage ? "" : MyCookieStore.getInstance(BasicApplication.getMyContext()).getNativeCookie();
        }

        /**
         * 获取原生UUID
         *
         * @return String
         */
        @JavascriptInterface
        public String jsCallNativeGetUUID() {
            // The device id is returned only after the privacy agreement; otherwise the page gets
            // an empty string.
            if(AppPrefs.instance.isAgreePrivacy()) {
                return DeviceIdUtils.getDeviceId(BasicApplication.getMyContext());
            } else{
                return "";
            }
        }

        /**
         * 图片编辑
         *
         * @param json String
         */
        @JavascriptInterface
        public void jsCallNativeImageEdit(String json) {
            // Expects a JSON object with isEdit and method, where only the string "1" turns
            // editing on. For example, {"isEdit":"1","method":"cb"} picks a photo with cropping
            // and later calls cb with the uploaded image URL. Invalid JSON is only printed.
            try {
                JSONObject jsonObject = new JSONObject(json);
                boolean isEdit = jsonObject.optString("isEdit").equals("1");
                String method = jsonObject.optString("method");
                myChromeClient.pickerPhoto(method, isEdit);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 隐藏应用右上角按钮
         * @param value Boolean
         */
        @JavascriptInterface
        public void jsCallNatvieHiddenRihtMenu(boolean value) {
            // Only an ActivityWebView on top gets the new right-button visibility.
            Activity activity = MyActivityManager.getInstance().getCurrentActivity();
            if (activity != null && activity instanceof ActivityWebView) {
                ((ActivityWebView) activity).setBtn1Visibility(value);
            }
        }

        /**
         * JS调原生 保存图片
         *
         * @param url
         */
        @JavascriptInterface
        public void saveImages(String url) {
            // Accepts the JSON array format handled by downloadImage.
            downloadImage(url);
        }
    }

    /**
     * 执行本地操作的类
     */
    public final class MyChromeClient extends WebChromeClient {
        // 弹出图片来源选择
        public void galleryChoose(String content, DialogSingleList.OnItemClickListener click) {
            // Shows the source list. Both listeners in this class treat position 0 as camera and
            // position 1 as gallery.
            ImagePicker.getInstance().alertChooseWay(MyWebView.this.context, content, "上传图片", click);
        }

        @Override
        public View getVideoLoadingProgressView() {
            // An empty match-parent frame is shown while a video loads, in place of the default
            // progress view.
            FrameLayout frameLayout = new FrameLayout(getContext());
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        @Override
        public void onConsoleMessage(String message, int lineNumber, String sourceID) {
            // Older console callback. It logs at debug level whatever the message level is.
            Log.d(TAG, String.format("%s -- From line %s of %s", message, lineNumber, sourceID));
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // The base call runs first, and the page then waits until the user answers the dialog.
            // Allow grants access for this origin and deny refuses it. The false third argument
            // means the choice is not remembered.
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            //这段代码是获取定位权限
            AlertDialog2 locationDialog = new AlertDialog2(context, origin + " 请求获取您的位置", "允许");
            locationDialog.setCancelName("拒绝");
            locationDialog.button2.setOnClickListener(v -> {
                locationDialog.dismiss();
                callback.invoke(origin, false, false);
            });
            locationDialog.setOnButtonClickListener((dialogButton, view) -> {
                dialogButton.dismiss();
                callback.invoke(origin, true, false);
            });
            locationDialog.show();
        }

        @Override
        public void onHideCustomView() {
            // When the page ends fullscreen, the same teardown as hiddenView runs.
            hiddenView();
        }

        /**
         * 加载进度
         *
         * @param progress int
         */

        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            // Forwarded after the base call. Nothing else here uses the progress value.
            if(null!=defaultWebChromeClient){
                defaultWebChromeClient.onProgressChanged(view,progress);
            }
        }

        /**
         * 标题
         *
         * @param title String
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The title goes to the page listener when one is set.
            if (null != MyWebView.this.webViewListener)
                webViewListener.onReceivedTitle(view, title);
        }

        // 自定义全屏
        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // 判断是否已经自定义了全屏view
            if (null != myView) {
                // A second custom view while one is already showing is refused at once by telling
                // its callback that it is hidden.
                callback.onCustomViewHidden();
                return;
            }
            try {
                Context context = getContext();
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    View decorView = activity.getWindow().getDecorView();
                    //将自定义的view加入顶部的控件
                    FrameLayout viewGroup = (FrameLayout) activity.getWindow().getDecorView();
                    // The video view is wrapped in a black holder that swallows touches, and the
                    // holder is added on top of the decor view, so it covers the window while the
                    // page view stays underneath.
                    fullscreenContainer = new FullscreenHolder(activity);
                    FrameLayout.LayoutParams layoutParams = COVER_SCREEN_PARAMS;
                    // The bottom margin is set to the status bar height, which is measured before
                    // the bar is hidden below.
                    layoutParams.bottomMargin = StatusBarUtil.getStatusBarHeight(activity);
                    fullscreenContainer.addView(view, layoutParams);
                    viewGroup.addView(fullscreenContainer, layoutParams);
                    myView = view;
                    // myView is set before the status bar is hidden, so later calls to
                    // onShowCustomView or hiddenView see the fullscreen state. The callback is
                    // kept for hiddenView.
                    setStatusBarVisibility(activity, false);

                    //恢复页面显示的回调
                    myCallBack = callback;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * webview上传文件的入口
         * 处理html5 <input type="file"/>的文件选择
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            //保存回调 显示内容选择列表
            mUploadCallbackAboveL = filePathCallback;
            // Returning true means the app takes over the callback. showPhoto answers it with null
            // on cancel or on permission denial.
            showPhoto();
            return true;
        }

        /**
         * 旧版WebView的文件选择入口 <input type=file />
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // Older WebView versions call these overloads by name. All three store the single-Uri
            // callback and open the same chooser.
            mUploadMessage = uploadMsg;
            showPhoto();
        }

        /**
         * 旧版WebView的文件选择入口 <input type="file">
         * 文件上传时触发的接口函数，他提取到mUploadMessage中存储
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            showPhoto();
        }

        /**
         * 旧版WebView的文件选择入口 <input type="file">
         */
        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            showPhoto();
        }

        /**
         * 拍照或从相册选择图片并上传，上传成功后以图片地址回调JS方法
         *
         * @param method 回调的JS方法名
         * @param isEdit 是否裁剪
         */
        public void pickerPhoto(final String method, final boolean isEdit) {
            // The top activity drives the dialogs, permissions and upload. An upload access key is
            // requested first, with an empty callback, before the user picks.
            final Activity activity = MyActivityManager.getInstance().getCurrentActivity();
            PhotoUploadManager.getInstance().setCallback(new PhotoUploadManager.AccessKeyCallback() {
            }).requestAccessKey(activity);
            // 拍照和相册共用的结果回调：上传第一张压缩后的图片
            final OnGalleryHanlderResultCallback resultCallback = new OnGalleryHanlderResultCallback() {
                @Override
                public void onHanlderFailure(int requestCode, String errorMsg) {
                    ToastUtils.showShort(errorMsg);
                }

                @Override
                public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, List<PhotoInfo> compressResultList) {
                    // Only the compressed list is used, and an empty list does nothing. Every
                    // compressed path is wrapped, but only the first one is uploaded, so a single
                    // picture reaches the page.
                    if (!compressResultList.isEmpty()) {
                        LogUtils2.logInfo("压缩图片:" + compressResultList.get(0).getPhotoPath());
                        List<EntityPhotoInfo> entityPhotoInfos = new ArrayList();
                        for (int i = 0; i < compressResultList.size(); i++) {
                            PhotoInfo photoInfo = compressResultList.get(i);
                            EntityPhotoInfo entityPhotoInfo = new EntityPhotoInfo(photoInfo.getPhotoPath(), photoInfo.getPhotoPath());
                            entityPhotoInfos.add(entityPhotoInfo);
                        }
                        Log.e("PhotoUpload", "最后地址" + entityPhotoInfos.get(0).getPath());
                        PhotoUploader photoUploader = new PhotoUploader(null, null, null, activity, new OnSingleUploadListener() {
                            @Override
                            public void UploadSingleLoadFailed(@Nullable String path, @Nullable String msg) {
                                Log.e("PhotoUpload", "上传失败" + msg);
                            }

                            @Override
                            public void UploadSingleLoadSucceed(@Nullable String path, @Nullable JSONObject object) {
                                // On success the page's method receives a URL built from a fixed
                                // storage host, the current bucket and the returned path. A
                                // failure is only logged, and the page is not called.
                                loadJavascriptParams(method, "http://oss-cn-hangzhou.aliyuncs.com/" + PhotoUploadManager.getInstance().getBucket() + "/" + path);
                            }

                            @Override
                            public void UploadSingleLoading(@Nullable String path, long currentSize, long totalSize, boolean isLoadSucceed) {

                            }

                            @Override
                            public void UploadSingleStart(@Nullable String path) {

                            }
                        });
                        // Uploads the path of the first wrapped entry; the listener above reports
                        // the outcome.
                        PhotoUploadManager.getInstance().uploadAlbumImage(entityPhotoInfos.get(0).getPath(),photoUploader);
                    }
                }
            };
            //照相机权限判断
            if (MPermissionUtils.checkPermissions(activity, Manifest.permission.CAMERA)) {
                // With camera permission the source list opens: position 0 takes a photo and
                // position 1 picks one image. Both honour the crop flag and share the same result
                // callback.
                this.galleryChoose("请选择", new DialogSingleList.OnItemClickListener() {
                    @Override
                    public void DialogDismiss(BasicDialog dialog) {
                    }

                    @Override
                    public void DialogListItemClick(BasicDialog dialog, AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                GalleryManager.openCamera(activity, isEdit, resultCallback);
                                break;
                            case 1:
                                GalleryManager.singleGallery(activity, null, isEdit, resultCallback);
                                break;
                        }
                        dialog.dismiss();//消失
                    }
                });

            } else {
                // Without permission the system request runs. A grant starts pickerPhoto again
                // from the top, and a denial leaves the page without any call.
                PermissionHelper.requestPermissions(activity, 124, new String[]{Manifest.permission.CAMERA}, new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        MyChromeClient.this.pickerPhoto(method, isEdit);
                    }

                    @Override
                    public void onPermissionDenied() {

                    }
                });
            }


        }

        /**
         * 提供选择控件函数
         * onShowFileChooser 提供了上传访问关系
         */
            public void showPhoto() {
            // Backs the page's file inputs. The camera and gallery are started from the top
            // activity with FILECHOOSER_RESULTCODE, so their result arrives in that activity.
            final Activity activity = MyActivityManager.getInstance().getCurrentActivity();
            //照相机权限判断
            if (MPermissionUtils.checkPermissions(activity, Manifest.permission.CAMERA)) {
                this.galleryChoose("请选择", new DialogSingleList.OnItemClickListener() {

                    @Override
                    public void DialogDismiss(BasicDialog dialog) {
                        //取消时，传递null值
                        if (null != mUploadCallbackAboveL) {
                            // Answering with null on cancel lets WebView open a chooser again for
                            // the next file input. Only the array callback is cleared here.
                            mUploadCallbackAboveL.onReceiveValue(null);
                            mUploadCallbackAboveL = null;
                        }
                    }

                    @Override
                    public void DialogListItemClick(BasicDialog dialog, AdapterView<?> parent, View view, int position,
                                                    long id) {
                        switch (position) {
                            case 0:
                                // createCameraIntent also records mCameraFilePath, the file the
                                // photo will be written to.
                                activity.startActivityForResult(createCameraIntent(), FILECHOOSER_RESULTCODE);
                                break;
                            case 1:
                                Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                activity.startActivityForResult(pickIntent, FILECHOOSER_RESULTCODE);
                                break;
                            default:
                                break;
                        }
                    }
                });
            } else {
                // Without camera permission an explanation dialog comes first. The system request
                // runs only after the user confirms.
                AlertDialog2 alertDialog2 = new AlertDialog2(activity, "上传图片需申请相机，存储或者相册权限，拒绝不影响其他功能", "好的");
                alertDialog2.setCancelName("取消");
                alertDialog2.setOnButtonClickListener((dialogButton, view) -> {
                    dialogButton.dismiss();
                    PermissionHelper.requestPermissions(activity, 124, new String[]{Manifest.permission.CAMERA}, new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            // On a grant the chooser is shown again from the start.
                            MyChromeClient.this.showPhoto();
                        }

                        @Override
                        public void onPermissionDenied() {
                            // On denial both callbacks are answered with null and cleared, so the
                            // page's input is released.
                            if (null != mUploadCallbackAboveL) {
                                mUploadCallbackAboveL.onReceiveValue(null);
                                mUploadCallbackAboveL = null;
                            }
                            if (null != mUploadMessage) {
                                mUploadMessage.onReceiveValue(null);
                                mUploadMessage = null;
                            }
                        }
                    });
                });
                alertDialog2.show();
            }

        }

        /*
        创建拍照的Intent，照片保存到DCIM/browser-photos
         */
        private Intent createCameraIntent() {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            // Photos go to a browser-photos folder under the public DCIM directory, which is
            // created if absent. The file name is the current time in milliseconds with a .jpg
            // extension.
            File cameraDataDir = new File(externalDataDir.getAbsolutePath() + File.separator + "browser-photos");
            cameraDataDir.mkdirs();
            mCameraFilePath = cameraDataDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
            // The file is shared through a FileProvider whose authority is the package name plus
            // .fileprovider. That authority must match a provider declared for the app, or
            // getUriForFile throws.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", new File(mCameraFilePath)));
            return cameraIntent;
        }

        private Intent createDefaultOpenableIntent() {
            // Builds a system chooser whose main intent picks a text file through GET_CONTENT,
            // with camera and gallery offered as extra entries. Calling it also records a new
            // mCameraFilePath.
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("text/*");
            Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            Intent cameraIntent = this.createCameraIntent();
            Intent chooserIntent = createChooserIntent(cameraIntent, pickIntent);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "请选择要上传的文件");
            return chooserIntent;
        }

        private Intent createChooserIntent(Intent... intents) {
            // The given intents become extra chooser entries; the caller adds the main intent.
            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
            return chooserIntent;
        }

        /**
         * 控制台信息
         *
         * @param consoleMessage ConsoleMessage
         */
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Maps page console levels to Android log levels: DEBUG to d, LOG and TIP to i,
            // WARNING to w, and ERROR to e.
            if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.DEBUG) {
                Log.d(TAG, String.format("%s -- From line %s of %s", consoleMessage.message(),
                        consoleMessage.lineNumber(), consoleMessage.sourceId()));
            } else if ((consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.LOG)
                    || (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.TIP)) {
                Log.i(TAG, String.format("%s -- From line %s of %s", consoleMessage.message(),
                        consoleMessage.lineNumber(), consoleMessage.sourceId()));
            } else if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.WARNING) {
                Log.w(TAG, String.format("%s -- From line %s of %s", consoleMessage.message(),
                        consoleMessage.lineNumber(), consoleMessage.sourceId()));
            } else if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                Log.e(TAG, String.format("%s -- From line %s of %s", consoleMessage.message(),
                        consoleMessage.lineNumber(), consoleMessage.sourceId()));
            }
            // Returning true marks the message as handled, so WebView does not log it again
            // itself.
            return true;
        }

    }

    /**
     * 页面监听
     */
    public final class MyWebViewClient extends WebViewClient {

        /**
         * 当页面加载错误时回调函数
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Notifies the external client first, then the page listener, and then stops the
            // refresh spinner.
            if (null != webViewClient) {
                webViewClient.onReceivedError(view, errorCode, description, failingUrl);
            }
            if (null != webViewListener) {
                webViewListener.onReceivedError(view, errorCode, description, failingUrl);
            }
            if (swipeToLoadLayout != null) {
                swipeToLoadLayout.setRefreshing(false);
            }
        }

        /**
         * HTTP错误时停止刷新
         */
        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
            // Only the refresh spinner reacts. HTTP errors are not forwarded to the external
            // client or the listener.
            super.onReceivedHttpError(webView, request, errorResponse);
            if (swipeToLoadLayout != null) {
                swipeToLoadLayout.setRefreshing(false);
            }
        }

        /**
         * 页面开始加载时同步Cookie
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils2.logInfo("onPageStarted:" + url);
            // 页面开始加载
            isPageFinished = false;
            // Outside-page state is decided for each navigation, before any script of the new page
            // can call the bridge. formatToJSONByWebParam and both cookie getters read it.
            isOutsidePage = !UrlEnvUtils.isOwnPage(url);
            if (isSyncNativeCookiesToWebView) {
                // When the flag is on, cookies are synced for every started URL, outside pages
                // included.
                MyCookieStore.getInstance(BasicApplication.getMyContext()).syncCookies(context, view, url);
            }
            super.onPageStarted(view, url, favicon);
            if (null != webViewClient) {
                webViewClient.onPageStarted(view, url, favicon);
            }
        }

        /**
         * 页面加载结束
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            // isPageFinished becomes true here and false again on the next start. Listeners then
            // get the event, and the refresh spinner stops.
            super.onPageFinished(view, url);
            // 页面加载完成
            isPageFinished = true;
            if (null != webViewListener) {
                webViewListener.onPageFinished(view, url);
            }
            if (null != webViewClient) {
                webViewClient.onPageFinished(view, url);
            }
            if (swipeToLoadLayout != null) {
                swipeToLoadLayout.setRefreshing(false);
            }

            // 地址返回
            EntityUserLocation location = XLocationMannager.getInstance().getLocation();
            // When a location is known, every finished page receives it through the returnAdress
            // script function in lng|lat|location form.
            if (null != location) {
                String param = location.getLng() + "|" + location.getLat() + "|" + location.getLocation();
                loadJavascriptParams("returnAdress", param);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时取消加载
            handler.cancel();
            // The load is cancelled on any certificate error, so the page fails and the spinner is
            // stopped.
            if (swipeToLoadLayout != null) {
                swipeToLoadLayout.setRefreshing(false);
            }
        }

        /**
         * 页面跳转
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // URLs starting with alipay are handed to the installed Alipay app. If starting it
            // throws, a dialog offers the download page instead.
            if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Exception e) {
                    new ConfirmDialog(context, "未检测到支付宝客户端，请安装后重试。", "立即安装", "取消",
                            new OnDialogButtonListener() {
                                @Override
                                public void clickDialogButton(BaseDialog dialog, View view) {
                                    Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                    context.startActivity(
                                            new Intent("android.intent.action.VIEW", alipayUrl));
                                }
                            }
                            , null).show();
                }
                return true;
            } else if (url.startsWith("tel:")) {
                // The prefix is kept. Because the URL starts with tel:, indexOf returns 0, so
                // tel:123 is posted on the bus unchanged as tel:123.
                String tel = url.substring(url.indexOf("tel:"));
                ClickEventByPhone event = new ClickEventByPhone(tel);
                BusProvider.getInstance().post(event);
                return true;
            } else if (url.startsWith("http") || url.startsWith("https")) {
                view.loadUrl(url);
                JSHookAop.loadUrl(view,url);
                return true;
            }
            // Every branch returns true, so WebView never follows a link by itself, and a scheme
            // not matched above is dropped.
            return true;
        }
    }

    /**
     * 用于全屏的ViewGroup
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context context) {
            super(context);
            // The black background hides the page behind the fullscreen video.
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Consumes every touch so that none reach the page view beneath the holder.
            return true;
        }
    }
}
