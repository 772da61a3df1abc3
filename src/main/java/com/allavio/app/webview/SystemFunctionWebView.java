/*
 * Wraps the WebView with its own WebViewClient and WebChromeClient, installed once at
 * construction, and keeps caller-supplied clients only as delegates that receive a few forwarded
 * callbacks. Cookies handed to setCookies build up in a list. While the base class's sync flag is
 * on, they are written into the shared CookieManager at every page start and before every reload.
 * The chrome client shows fullscreen custom views by attaching them to the hosting Activity's
 * decor view and answers geolocation prompts with a dialog. It also opens a file chooser whose
 * pick is returned through fileUploadCallback, with cameraFilePath naming where a camera photo is
 * written.
 */
package com.allavio.app.webview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.cookie.Cookie;

/**
 * 
 * webview系统功能扩展
 * 
 */
public class SystemFunctionWebView extends BaseWebView {

    /**
     * 同步到webview的cookie
     */
    protected final List<Cookie> cookies = new ArrayList<Cookie>();
    /**
     * Receives only onPageStarted, onPageFinished and onReceivedError from FunctionViewClient.
     * Other WebViewClient callbacks are not forwarded to it.
     */
    private WebViewClient delegateViewClient;// 代理
    /**
     * Receives only onReceivedTitle and onProgressChanged from FunctionChromeClient.
     */
    private WebChromeClient delegateChromeClient;// 代理

    /**
     * 页面是否加载完成
     */
    private boolean pageFinished = false;
    /**
     * 全屏显示的自定义View
     */
    public View customView = null;
    /**
     * Black, touch-consuming container that is added to the decor view while a custom view is
     * shown, and null otherwise.
     */
    private FrameLayout fullscreenHolder;
    /**
     * Stored when a custom view is shown, and told onCustomViewHidden when exitFullscreen removes
     * that view.
     */
    private WebChromeClient.CustomViewCallback customViewCallback = null;
    /**
     * Shared MATCH_PARENT params, used both for the custom view inside the holder and for the
     * holder inside the decor view.
     */
    protected static final FrameLayout.LayoutParams fullscreenParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * 选择文件所使用的参数
     */
    public ValueCallback<Uri[]> fileUploadCallback;
    /**
     * Absolute path of the JPEG the camera app is asked to write. It is regenerated each time the
     * chooser intent is built.
     */
    public String cameraFilePath;

    public SystemFunctionWebView(Context context) {
        super(context);
        // initClients calls super.setWebViewClient because this class's override only records a
        // delegate. Going through the override would leave the internal client uninstalled.
        initClients();
    }

    public SystemFunctionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClients();
    }

    public SystemFunctionWebView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        initClients();
    }

    /**
     * 设置内部的WebViewClient和WebChromeClient
     */
    private void initClients() {
        // 设定WebViewClient
        super.setWebViewClient(new FunctionViewClient());
        // 设置WebChromeClient
        super.setWebChromeClient(new FunctionChromeClient());
    }

    @Override
    public void reload() {
        // 同步Cookie
        if (isSyncNativeCookies()) {
            // Cookies are written before reloading so the repeated request carries them. With no
            // current URL, syncCookies returns early and the reload still happens.
            syncCookies(getContext(), this, getUrl());
        }
        super.reload();
    }

    /**
     * 设定同步的Cookies
     * 
     * @param cookies
     */
    public void setCookies(List<Cookie> cookies) {
        // Appends rather than replaces: passing the same list twice stores each cookie twice, and
        // each copy is written on every sync. Null or empty lists are ignored.
        if (cookies != null && !cookies.isEmpty()) {
            this.cookies.addAll(cookies);
        }
    }

    /**
     * 同步cookie内容至webview内部
     * 
     * @param context
     * @param webView
     * @param url
     */
    public void syncCookies(Context context, WebView webView,
            final String url) {
        // A null context or view, or an empty URL, skips the whole sync, including the flush or
        // sync call at the end.
        if (context == null || webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // createInstance must come before CookieSyncManager.getInstance on older platforms,
            // and the pre-Lollipop branch below relies on it.
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            // 允许存储cookie
            cookieManager.setAcceptCookie(true);
            if (hasCookies()) {
                // 添加cookie到webView中
                for (int i = 0; i < getSize(); i++) {
                    Cookie cookie = cookies.get(i);
                    if (cookie != null) {
                        String cookieName = cookie.getName();
                        // dev不进行同步
                        if ("dev".equals(cookieName)) {
                            continue;
                        }
                        String cookieValue = cookie.getValue();
                        String domane = cookie.getDomain();
                        String path = cookie.getPath();
                        // For a cookie sid=abc with domain D and path /, this produces
                        // sid=abc;domain=D;path=/, which setCookie stores using the cookie's own
                        // domain as the URL.
                        String setcookie = String.format(
                                "%s=%s;domain=%s;path=%s", cookieName,
                                cookieValue, domane, path);
                        Log.d("FunctionWebView", "正在同步Cookie到WebView："
                                + setcookie);
                        cookieManager.setCookie(cookie.getDomain(), setcookie);
                    }
                }
            }
            // From Lollipop on, flush persists the cookies and CookieSyncManager is not needed.
            // Older versions call sync instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.setAcceptThirdPartyCookies(webView, true);
                CookieManager.getInstance().flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }
        } catch (Exception e) {
            // Failures are only printed. The caller goes on, and the page loads without any cookie
            // that was not yet written.
            e.printStackTrace();
        }

    }

    /**
     * 判断是否有cookies
     * 
     * @return
     */
    public boolean hasCookies() {
        return cookies != null && !cookies.isEmpty();
    }

    /**
     * 获取cookie的size
     * 
     * @return cookie的size值
     */
    public int getSize() {
        if (hasCookies()) {
            return cookies.size();
        } else {
            return 0;
        }
    }

    @Override
    public void setWebViewClient(WebViewClient client) {// 外部监听webview状态的监听器
        // Does not install the client. It is only stored as the target of FunctionViewClient's
        // forwarding, so the internal client stays active.
        delegateViewClient = client;
    }

    /**
     * 
     * 代理的监听器,可供外界使用
     */
    public void setCoustomWebChromeClient(WebChromeClient client) {
        delegateChromeClient = client;
    }

    /**
     * 页面是否加载完成
     * 
     * @return
     */
    public boolean isPageFinished() {
        // False from each onPageStarted until the matching onPageFinished.
        return pageFinished;
    }

    /**
     * 
     * 请求相关的权限
     * 
     */
    private void requestPermissionsFor(Object o, List<String> permisssionList,
            int code) {
        // Below API 23 nothing is requested. On 23 and above, only an Activity or a framework or
        // support Fragment is handled, and any other object is ignored. The results reach that
        // object's onRequestPermissionsResult under the given code.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (o instanceof Activity) {
                ((Activity)o).requestPermissions(
                        permisssionList.toArray(new String[permisssionList
                                .size()]), code);
            } else if (o instanceof android.app.Fragment) {
                ((android.app.Fragment)o).requestPermissions(
                        permisssionList.toArray(new String[permisssionList
                                .size()]), code);
            } else if (o instanceof android.support.v4.app.Fragment) {
                ((android.support.v4.app.Fragment)o).requestPermissions(
                        permisssionList.toArray(new String[permisssionList
                                .size()]), code);
            }
        }
    }

    public String getCameraFilePath() {
        return cameraFilePath;
    }

    /**
     * 
     * 实现自定义的WebViewClient,用来监控loading页面加载情况
     * 
     */
    public final class FunctionViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Reset first so isPageFinished reads false for the whole load, including while the
            // delegate runs below.
            pageFinished = false;

            // 将原生的cookie同步到WebView中
            if (isSyncNativeCookies()) {
                // Cookies are written before super and the delegate run, so the request for this
                // page can already carry them.
                syncCookies(view.getContext(), view, url);
            }
            super.onPageStarted(view, url, favicon);

            if (delegateViewClient != null)
                delegateViewClient.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Set after super but before the delegate, so a delegate that calls isPageFinished
            // sees true.
            pageFinished = true;
            if (delegateViewClient != null)
                delegateViewClient.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (delegateViewClient != null)
                delegateViewClient.onReceivedError(view, errorCode,
                        description, failingUrl);
        }
    }

    /**
     * 
     * 全屏显示功能类
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(
                    android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Claims every touch that its child does not handle, so touches on the fullscreen area
            // do not fall through to the views beneath it in the decor.
            return true;
        }
    }

    public final class FunctionChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (delegateChromeClient != null)
                delegateChromeClient.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (delegateChromeClient != null)
                delegateChromeClient.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true takes ownership of filePathCallback, which must later receive
            // onReceiveValue, with null meaning cancel.
            fileUploadCallback = filePathCallback;
            startFileChooser();
            return true;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Only one custom view is shown at a time. A second request is declined by reporting
            // it hidden at once.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            try {
                Context context = getContext();
                // When the context is not an Activity, nothing is attached and customView stays
                // null. A decor view that is not a FrameLayout throws ClassCastException, which is
                // printed and swallowed.
                if (context instanceof Activity) {
                    Activity activity = (Activity)context;
                    FrameLayout decor = (FrameLayout)activity.getWindow()
                            .getDecorView();
                    fullscreenHolder = new FullscreenHolder(activity);
                    fullscreenHolder.addView(view, fullscreenParams);
                    decor.addView(fullscreenHolder, fullscreenParams);
                    // customView is set only after both addView calls succeed, so a failure above
                    // leaves the fullscreen state unset.
                    customView = view;
                    setFullscreenFlag(activity, false);
                    customViewCallback = callback;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onHideCustomView() {
            // Delegates to exitFullscreen, which does nothing when no custom view is showing.
            exitFullscreen();
        }

        public void exitFullscreen() {
            if (customView != null) {
                try {
                    Context context = getContext();
                    if (context instanceof Activity) {
                        Activity activity = (Activity)context;
                        // The window is restored, the holder detached and both fields cleared
                        // before the callback is notified. Clearing customView is what lets a
                        // later onShowCustomView pass its check.
                        setFullscreenFlag(activity, true);
                        FrameLayout decor = (FrameLayout)activity.getWindow()
                                .getDecorView();
                        decor.removeView(fullscreenHolder);
                        fullscreenHolder = null;
                        customView = null;
                        customViewCallback.onCustomViewHidden();
                        setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        private void setFullscreenFlag(Activity activity, boolean defaultFlag) {
            // setFlags changes only the bit in the mask FLAG_FULLSCREEN. A value of
            // FLAG_FULLSCREEN sets it when defaultFlag is false, and 0 clears it when defaultFlag
            // is true.
            int value = WindowManager.LayoutParams.FLAG_FULLSCREEN;
            if (defaultFlag) {
                value = 0;
            }
            activity.getWindow().setFlags(value,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        @Override
        public View getVideoLoadingProgressView() {
            // An empty full-size frame is shown while a video buffers, in place of the default
            // loading view.
            FrameLayout frameLayout = new FrameLayout(getContext());
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            // retain is false in both answers, so the choice is not remembered and the origin is
            // asked again on its next request.
            new android.app.AlertDialog.Builder(getContext()).setMessage(origin + " 请求获取您的位置")
                    .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, false))
                    .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false)).show();
        }

        private void startFileChooser() {
            // Below Lollipop nothing is launched and the callback is not answered.
            // onShowFileChooser itself exists only from API 21.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // Without camera permission on API 23 and above, the permission is requested under
                // code 124 and this chooser is cancelled with null at once. The user has to start
                // the upload again after granting it.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(SystemFunctionWebView.this.getContext(),
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    List<String> permission = new ArrayList<>();
                    permission.add(Manifest.permission.CAMERA);
                    requestPermissionsFor(SystemFunctionWebView.this.getContext(), permission, 124);
                    fileUploadCallback.onReceiveValue(null);
                    fileUploadCallback = null;
                } else {
                    // do-while(false) acts as a block that break can leave. The first matching
                    // host launches the chooser under request code 1001, and the result arrives in
                    // that host's onActivityResult while fileUploadCallback still waits for its
                    // value.
                    do {
                        Context c = SystemFunctionWebView.this.getContext();
                        if(c instanceof Activity){
                            ((Activity) c).startActivityForResult(createFileChooserIntent(), 1001);
                            break;
                        }
                        if((Object) c instanceof android.app.Fragment){
                            ((android.app.Fragment) (Object) c).startActivityForResult(createFileChooserIntent(), 1001);
                            break;
                        }
                        if((Object) c instanceof android.support.v4.app.Fragment){
                            ((android.support.v4.app.Fragment) (Object) c).startActivityForResult(createFileChooserIntent(), 1001);
                            break;
                        }
                    } while (false);
                }
            }
        }

        private Intent createFileChooserIntent() {
            // The picker for text documents is the chooser's main target. The camera and gallery
            // intents are added as extra options through EXTRA_INITIAL_INTENTS.
            Intent intentContent = new Intent(Intent.ACTION_GET_CONTENT);
            intentContent.addCategory(Intent.CATEGORY_OPENABLE);
            intentContent.setType("text/*");
            Intent intentImages = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            Intent chooserIntent = null;
            // createCameraIntent runs on every chooser launch, so cameraFilePath changes each
            // time, even when the user picks a file instead.
            chooserIntent = createChooserIntent(createCameraIntent(), intentImages);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, intentContent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "请选择要上传的文件");
            return chooserIntent;
        }

        private Intent createChooserIntent(Intent... intents) {
            Intent chooser = new Intent(Intent.ACTION_CHOOSER);
            // The varargs array is stored as a Parcelable array, which is the form
            // EXTRA_INITIAL_INTENTS expects.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
            return chooser;
        }

        private Intent createCameraIntent() {
            Intent intentCamera = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            File fileDir = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File file = new File(fileDir.getAbsolutePath()
                    + File.separator + "browser-photos");
            file.mkdirs();
            // Produces DCIM/browser-photos/<current millis>.jpg under public external storage.
            cameraFilePath = file.getAbsolutePath()
                    + File.separator + System.currentTimeMillis()
                    + ".jpg";
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", new File(cameraFilePath)));
            return intentCamera;
        }
    }

}
