/*
 * Provides an in-app WebView that routes page and chrome events to a single optional
 * WebViewCallback. At construction it adds a suffix to the user agent, installs stored native
 * cookies and registers two JS bridge objects under the name "native". openUrl adds app query
 * parameters and switches the host for the site's own domains before loading. Navigation is fully
 * taken over: Alipay links go to an external app, tel links go onto the event bus, and http(s)
 * links are loaded explicitly. Script calls arrive as JSON in onLocalCall and are dispatched to
 * WebActionHandler, together with the stored callback name and the listener.
 */
package com.allavio.android.app.base.view.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import jsbridge.JavascriptBridge;
import jsbridge.NativeCallback;
import jsbridge.ProxyNativeBridge;

import app.config.AppConfig;
import app.util.UrlEnvUtils;
import app.jump.WebActionHandler;
import app.web.WebViewCallback;

import com.allavio.android.app.api.http.utils.MyCookieStore;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.ClickEventByPhone;
import com.allavio.android.app.base.view.mainback.MyUIback;
import com.allavio.android.webview.BusinessFunctionsWebView;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.ConfirmDialog;
import com.widget.library.dialog.OnDialogButtonListener;

import org.json.JSONException;
import org.json.JSONObject;

public class EpetWebView extends BusinessFunctionsWebView implements NativeCallback {
    protected Context appContext;
    private WebViewCallback webViewListener;
    /**
     * Set on the first onPageFinished and never cleared, so it means at least one page has
     * finished loading.
     */
    private boolean loaded = false;
    // 当前页面是否本站网页（站外网页不可取原生Cookie）
    private volatile boolean ownPage = true;

    /**
     * Every callback that reaches the listener checks it for null first, so the WebView also works
     * with no listener set.
     */
    private class PageClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            loaded = true;
            if (webViewListener != null) {
                webViewListener.onPageFinished(view, url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Updated before super at every page start, so isOwnPage reflects the page that is
            // currently loading.
            ownPage = UrlEnvUtils.isOwnPage(url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (webViewListener != null) {
                webViewListener.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            if (webViewListener != null) {
                webViewListener.onPageFinished(view, view.getUrl());
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // An SSL error always cancels the load, and the listener is told the page finished.
            handler.cancel();
            if (webViewListener != null) {
                webViewListener.onPageFinished(view, view.getUrl());
            }
        }

        /**
         * Every branch returns true, so the WebView never loads a URL on its own: http(s) URLs are
         * loaded explicitly, and any other scheme is dropped.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //如果是支付宝链接，会跳转支付宝APP支付
            if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                try {
                    appContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Exception e) {
                    new ConfirmDialog(appContext, "未检测到支付宝客户端，请安装后重试。", "立即安装", "取消", new OnDialogButtonListener() {
                        @Override
                        public void clickDialogButton(BaseDialog dialog, View view) {
                            Uri uri = Uri.parse("https://d.alipay.com");
                            appContext.startActivity(new Intent("android.intent.action.VIEW", uri));
                        }
                    }, null).show();
                }
                return true;
            } else if (url.startsWith("tel:")) {
                // 打电话
                String urlTo = url.substring(url.indexOf("tel:"));
                BusProvider.getInstance().post(new ClickEventByPhone(urlTo));
                return true;
            } else {
                // The "http" prefix already covers "https".
                if (url.startsWith("http") || url.startsWith("https")) {
                    view.loadUrl(url);
                    JSHookAop.loadUrl(view, url);
                }

                return true;
            }
        }
    }

    /**
     * Forwards loading progress and page titles to the listener after the default handling.
     */
    private class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (webViewListener != null) {
                webViewListener.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (webViewListener != null) {
                webViewListener.onReceivedTitle(view, title);
            }
        }
    }

    public EpetWebView(Context context) {
        super(context);
        initView(context);
    }


    public EpetWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EpetWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Stores whatever context the constructor received; it is later used to start activities and
     * show dialogs.
     */
    private void initView(Context applicationContext) {
        this.appContext = applicationContext;
        setWebViewClient(new PageClient());
        setCoustomWebChromeClient(new ChromeClient());
        String originUA = getSettings().getUserAgentString();
        getSettings().setUserAgentString(originUA + " EpetBrowser(Android 643)");
        setCookies(MyCookieStore.getInstance(BasicApplication.getMyContext()).getCookies());
        // A no-argument Handler is bound to the constructing thread's Looper, and both bridge
        // objects share it.
        Handler handler = new Handler();
        addJsInterface(new ProxyNativeBridge(handler, EpetWebView.this), new JavascriptBridge(handler, EpetWebView.this), "native");
    }

    /**
     * Replaces the value of every key=value pair that follows a ? or & and keeps the separator.
     * Example: "p?version=1&x=2" with version and 643 gives "p?version=643&x=2". An empty url or
     * key returns url unchanged.
     */
    private static String replaceQueryParam(String url, String key, String value) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) return url;
        return url.replaceAll("([?&])" + key + "=[^&]*", "$1" + key + "=" + value);
    }

    /**
     * Looks up the key in the uri parsed before any "?" was appended. A non-empty value is
     * replaced in place; a missing or empty value leads to appending.
     */
    private static String addOrReplaceParam(Uri uri, String url, String key, String value) {
        String existValue = uri.getQueryParameter(key);
        if (!TextUtils.isEmpty(existValue)) {
            return replaceQueryParam(url, key, value);
        } else {
            return appendQueryParam(url, key, value);
        }
    }

    private static String appendQueryParam(String url, String key, String value) {
        // Uri.Builder encodes the value when it appends it.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter(key, value);
        return builder.build().toString();
    }

    public static String appendAppParams(String url) {
        url = url.trim();
        if (TextUtils.isEmpty(url))
            return "";

        Uri uri = Uri.parse(url);

        if (!url.contains("?")) {
            url += "?";
        }

        url = addOrReplaceParam(uri, url, "version", "643");
        url = addOrReplaceParam(uri, url, "fw", "2");
        url = addOrReplaceParam(uri, url, "pet_type", AppConfig.petType);
        return url;
    }

    public final void openUrl(String url, boolean isHideNaTitle) {
        if (!TextUtils.isEmpty(url)) {
            // A plain substring test, so any URL containing either domain text anywhere gets the
            // parameters and the host switch; other URLs load unchanged.
            if (url.contains("allavio.com") || url.contains("epetht.com")) {
                url = appendAppParams(url);
                url = UrlEnvUtils.switchHost(url);
            }
            loadUrl(url);
            JSHookAop.loadUrl(this, url);
        }
    }

    /**
     * WebView js调用原生Java方法
     *
     * @param actionCode
     */
    @Override
    public void onLocalCall(String actionCode) {
        try {
            // The callback name is stored before dispatch, so the handler can answer the script.
            // Malformed JSON is printed and the call is ignored.
            JSONObject obj = new JSONObject(actionCode);
            setJSCallBackLocalName(obj.optString("callback"));
            WebActionHandler.handleWebAction(appContext, this, obj, webViewListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setMenuHidden(boolean isHide) {
        // Only acts when the current activity is a BaseHeadActivity whose head view and right view
        // both exist.
        Activity activity = MyActivityManager.getInstance().getCurrentActivity();
        if (activity instanceof BaseHeadActivity) {
            MyUIback headView = ((BaseHeadActivity) activity).getHeadView();
            if (headView != null && headView.getRightView() != null) {
                headView.getRightView().setBtn1Visibility(isHide);
            }
        }
    }

    private void closeCurrentActivity() {
        //关闭当前页面，首页的TabActivity除外
        Activity activity = MyActivityManager.getInstance().getCurrentActivity();
        if (activity != null) {
            // Compares only the simple class name, so an activity named TabActivity in any package
            // stays open.
            if (!activity.getClass().getSimpleName().equals("TabActivity")) {
                activity.finish();
            }
        }
    }

    @Override
    public void onCloseAndCall(String actionCode) {
        //关闭当前页面（首页的TabActivity除外）后再处理
        closeCurrentActivity();
        // Runs after finish() has been requested, still using the stored context.
        onLocalCall(actionCode);
    }

    @Override
    public void reload() {
        if (isSyncNativeCookies()) {
            // Cookies for the current URL are synced into this WebView before the reload is
            // issued.
            MyCookieStore.getInstance(BasicApplication.getMyContext()).syncCookies(appContext, EpetWebView.this, getUrl());
        }
        super.reload();
    }

    @Override
    public boolean isOwnPage() {
        // The field is volatile, so a read from another thread sees the latest page-start value.
        return ownPage;
    }

    /**
     * 是否已有页面加载完成
     */
    public boolean isLoaded() {
        return loaded;
    }

    public void setWebViewListener(WebViewCallback webViewListener) {
        this.webViewListener = webViewListener;
    }
}
