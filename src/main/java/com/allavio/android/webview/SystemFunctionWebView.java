/*
 * WebView subclass that installs its own WebViewClient and WebChromeClient proxies at construction
 * and forwards selected callbacks to the clients a caller registers through setWebViewClient and
 * setCoustomWebChromeClient. The client proxy keeps a page-finished flag and, when native cookie
 * syncing is on, copies the stored cookie list into CookieManager before each page start and
 * before reload. The chrome proxy handles geolocation prompts, file upload through a chooser
 * started with request code 1001, and fullscreen video by placing the video view in a black holder
 * on the window's decor view. The host receives upload results through the public filePathCallback
 * and cameraFilePath fields.
 */
package com.allavio.android.webview;

import android.Manifest;
import android.annotation.TargetApi;
import com.allavio.app.webview.BaseWebView;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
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
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.cookie.Cookie;

public class SystemFunctionWebView extends BaseWebView {
    /**
     * False from each onPageStarted until the matching onPageFinished; read through
     * isPageFinished().
     */
    private boolean pageFinished = false;
    /**
     * Caller's client; while it is null the proxy falls back to default WebViewClient behaviour.
     */
    private WebViewClient userWebViewClient;
    /**
     * Only progress and title events reach this client; the other chrome callbacks are handled by
     * the proxy itself.
     */
    private WebChromeClient userChromeClient;
    /**
     * Set by onShowFileChooser; outside the missing-camera-permission path, answering it with the
     * chosen Uris is left to the code that receives result 1001, and WebView expects one
     * onReceiveValue call per chooser.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Path of the JPEG the camera intent is told to write, refreshed each time the chooser intent
     * is built, so the host can find the captured photo.
     */
    public String cameraFilePath;
    /**
     * Cookies to push into WebView; filled only by setCookies.
     */
    protected final List<Cookie> cookies = new ArrayList<>();
    /**
     * Every constructor calls initClients, so the proxies are installed however the view is
     * created.
     */
    public SystemFunctionWebView(Context context) {
        super(context);
        initClients();
    }

    private void initClients() {
        // super is needed because this class's setWebViewClient only stores its argument; calling
        // it here would save the proxy as the user client and never install it.
        super.setWebViewClient(new WebViewClientProxy());
        super.setWebChromeClient(new ChromeClientProxy());
    }


    /**
     * Dispatches a runtime permission request to an Activity, framework Fragment or AndroidX
     * Fragment; any other target, or an API level below 23, makes no request.
     */
    private void requestPermissions2(Object target, List<String> permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (target instanceof Activity) {
                ((Activity) target).requestPermissions(permissions.toArray(new String[permissions.size()]), requestCode);
            } else if (target instanceof Fragment) {
                ((Fragment) target).requestPermissions(permissions.toArray(new String[permissions.size()]), requestCode);
            } else if (target instanceof androidx.fragment.app.Fragment) {
                ((androidx.fragment.app.Fragment) target).requestPermissions(permissions.toArray(new String[permissions.size()]), requestCode);
            }
        }
    }

    /**
     * Inner class so it can reach the outer view's context, fields and user chrome client.
     */
    public final class ChromeClientProxy extends WebChromeClient {
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback c) {
            super.onGeolocationPermissionsShowPrompt(origin, c);
            // super runs first, then a dialog lets the user allow or refuse; both buttons invoke
            // the callback with retain=false, so the choice is not remembered and the prompt
            // appears again on the next request.
            new android.app.AlertDialog.Builder(getContext()).setMessage(origin + " 请求获取您的位置")
                    .setPositiveButton("允许", (dialog, which) -> c.invoke(origin, true, false))
                    .setNegativeButton("拒绝", (dialog, which) -> c.invoke(origin, false, false)).show();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (userChromeClient != null) {
                userChromeClient.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (userChromeClient != null) {
                userChromeClient.onReceivedTitle(view, title);
            }

        }


        /**
         * Leaving fullscreen video is delegated to exitFullscreen, which tears down the holder and
         * notifies the stored callback.
         */
        @Override
        public void onHideCustomView() {
            exitFullscreen();
        }

        private Intent createChooserIntent(Intent... intent) {
            final Intent chooser = new Intent(Intent.ACTION_CHOOSER);
            // The chooser lists these intents as extra entries next to whatever EXTRA_INTENT
            // resolves to.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intent);
            return chooser;
        }

        private Intent createCameraIntent() {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Photos go to DCIM/browser-photos in public external storage; mkdirs runs every time
            // and also returns false when the directory already exists, so its result is not
            // checked.
            File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File cameraDataDir = new File(externalDataDir.getAbsolutePath() + File.separator + "browser-photos");
            cameraDataDir.mkdirs();
            // The file name is the current time in milliseconds plus .jpg.
            String mCameraFilePath = cameraDataDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
            cameraFilePath = mCameraFilePath;
            // FileProvider.getUriForFile throws IllegalArgumentException unless a provider with
            // authority <package>.fileprovider is declared and its paths cover this file; the
            // content Uri lets the camera app write the photo.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", new File(mCameraFilePath)));
            return intent;
        }

        private Intent createFileChooserIntent() {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("text/*");

            Intent iImages = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            final Intent camera = createCameraIntent();

            Intent chooserIntent = createChooserIntent(camera, iImages);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "请选择要上传的文件");

            return chooserIntent;
        }

        //chooer file
        private void openFileChooser() {
            // Does nothing below Lollipop; onShowFileChooser exists only from that level, so every
            // call reaches the branches below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                                (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                ) {
                    List<String> strings = new ArrayList<>();
                    strings.add(Manifest.permission.CAMERA);
                    // The context is passed as the target, so a request is made only when the
                    // context is an Activity, and result code 124 goes to that Activity.
                    requestPermissions2(getContext(), strings, 124);
                    // The pending upload is answered with null at once, so the page sees a
                    // cancelled pick; the user has to start the upload again after granting the
                    // camera permission.
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                } else {
                    // With the permission present the chooser starts for result 1001; the host
                    // then has to pass the picked Uris, or cameraFilePath for a capture, to
                    // filePathCallback.onReceiveValue.
                    Context context = getContext();
                    //first, open the system file selector
                    if (context instanceof Activity) {
                        ((Activity) context).startActivityForResult(createFileChooserIntent(), 1001);
                    } else if ((Object) context instanceof Fragment) {
                        ((Fragment) (Object) context).startActivityForResult(createFileChooserIntent(),1001);
                    } else if ((Object) context instanceof androidx.fragment.app.Fragment) {
                        ((androidx.fragment.app.Fragment) (Object) context).startActivityForResult(createFileChooserIntent(),1001);
                    }
                }
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams fileChooserParams) {
            filePathCallback = callback;
            openFileChooser();
            // Returning true tells WebView this client took over the request, so the stored
            // callback has to be answered later.
            return true;
        }

        // 视频播放相关的方法

        @Override
        public View getVideoLoadingProgressView() {
            // An empty full-size FrameLayout is returned as the loading view, so nothing visible
            // is drawn while video loads.
            FrameLayout frameLayout = new FrameLayout(getContext());
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }


        private void setFullscreenFlag(Activity activity, boolean leave) {
            int bits = 0;
            if (leave) {
                bits = 0;
            } else {
                bits = WindowManager.LayoutParams.FLAG_FULLSCREEN;
            }
            // setFlags(bits, mask) changes only FLAG_FULLSCREEN: leave passes 0 and clears it,
            // otherwise the flag is set.
            activity.getWindow().setFlags(bits, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        /**
         * 视频播放全屏
         **/
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {

            // if a view already exists then immediately terminate the new one
            if (customView != null) {
                // Only one custom view at a time: a second request is refused by telling its
                // callback it is hidden at once.
                callback.onCustomViewHidden();
                return;
            }


            try {

                Activity activity = null;
                if (getContext() instanceof Activity) {
                    activity = (Activity) getContext();
                }
                // Without an Activity context there is no window to host the video, so it returns
                // without showing the view or calling the callback.
                if (null == activity) {
                    return;
                }
                FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
                fullscreenContainer = new FullscreenHolder((Activity) getContext());
                fullscreenContainer.addView(view, fullscreenLayoutParams);
                // The holder goes straight into the decor view with match-parent params and covers
                // the whole window; its black background and consumed touches keep the page
                // underneath from showing or reacting.
                decor.addView(fullscreenContainer, fullscreenLayoutParams);
                customView = view;
                setFullscreenFlag((Activity) getContext(), false);
                // Kept so exitFullscreen can tell WebView the view was dismissed.
                customViewCallback = callback;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * 退出全屏
         **/
        public void exitFullscreen() {
            // A no-op when nothing is shown, so repeated hide requests do nothing.
            if (customView != null) {
                try {
                    Activity activity = null;
                    if (getContext() instanceof Activity) {
                        activity = (Activity) getContext();
                    }
                    if (null == activity) return;
                    setFullscreenFlag(activity, true);
                    FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
                    decor.removeView(fullscreenContainer);
                    fullscreenContainer = null;
                    customView = null;
                    customViewCallback.onCustomViewHidden();
                    setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Number of stored cookies, 0 when the list is empty.
     */
    public int getSize() {
        int mSize = 0;
        if (hasCookies()) {
            mSize = cookies.size();
        }
        return mSize;
    }

    public boolean hasCookies() {
        return cookies != null && !cookies.isEmpty();
    }

    /**
     * Shared match-parent params, used for the video view inside the holder and for the holder
     * inside the decor view.
     */
    protected final static FrameLayout.LayoutParams fullscreenLayoutParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    public boolean isPageFinished() {
        return pageFinished;
    }

    public final class WebViewClientProxy extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // super runs first, and the flag becomes true before the user client is told, so
            // isPageFinished() already returns true inside its callback.
            super.onPageFinished(view, url);
            pageFinished = true;
            if (userWebViewClient != null) {
                userWebViewClient.onPageFinished(view, url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            pageFinished = false;
            // When isSyncNativeCookies() is true, cookies are written before super and the user
            // client run, so they are in CookieManager from this point of the load.
            if (isSyncNativeCookies()) {
                syncCookies2(view.getContext(), view, url);
            }
            super.onPageStarted(view, url, favicon);
            if (userWebViewClient != null) {
                userWebViewClient.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (userWebViewClient != null) {
                userWebViewClient.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A user client decides alone; only without one does the default WebViewClient result
            // apply, and the request-based overload below follows the same rule.
            if (userWebViewClient != null) {
                return userWebViewClient.shouldOverrideUrlLoading(view, url);
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (userWebViewClient != null) {
                return userWebViewClient.shouldOverrideUrlLoading(view, request);
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // A user client gets sole control of the SSL error and has to proceed or cancel;
            // without one the default WebViewClient behaviour cancels the load.
            if (userWebViewClient != null) {
                userWebViewClient.onReceivedSslError(view, handler, error);
            } else {
                super.onReceivedSslError(view, handler, error);
            }
        }
    }

    /**
     * Stores the chrome client the proxy forwards to; the installed ChromeClientProxy stays in
     * place.
     */
    public void setCoustomWebChromeClient(WebChromeClient chrome) {
        userChromeClient = chrome;
    }

    /**
     * Overrides WebView's setter to store the client instead of installing it, so the proxy stays
     * in place and wraps it; null makes the proxy use defaults.
     */
    public void setWebViewClient(WebViewClient client) {
        userWebViewClient = client;
    }

    /**
     * Black full-window container for fullscreen video; onTouchEvent returns true, so touches that
     * reach it are consumed.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }

    }


    @Override
    public void reload() {
        // Syncs cookies for the current URL before reloading, under the same isSyncNativeCookies()
        // rule as onPageStarted.
        if (isSyncNativeCookies()) {
            syncCookies2(getContext(), this, getUrl());
        }
        super.reload();
    }

    public String getCameraFilePath() {
        return cameraFilePath;
    }

    public void syncCookies2(Context context, WebView webView, String url) {
        String tag = "FunctionWebView";
        // The URL only gates the sync; each cookie is written under its own domain.
        if (context == null || webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            CookieManager mCookieManager = null;
            //旧的Cookie引擎（新版本的WebView中已弃用）
            // 1. 创建CookieSyncManager实例
            CookieSyncManager.createInstance(context);
            // 2. 创建CookieManager
            mCookieManager = CookieManager.getInstance();
            // 3. 设置Cookie可用
            mCookieManager.setAcceptCookie(true);

            //同步Cookie
            if (hasCookies()) {
                // getSize() equals cookies.size() inside this branch because hasCookies() is true;
                // null entries are skipped.
                for (int i = 0; i < getSize(); i++) {
                    Cookie cookie = cookies.get(i);
                    if (cookie != null) {
                        // Cookies named dev are never copied into WebView.
                        if ("dev".equals(cookie.getName())) {
                            continue;
                        }
                        // 8. 将HttpClient中的Cookie数据同步到WebView
                        //同步到Web视图
                        //拼接Cookie，注意格式
                        String cookieValue = String.format("%s=%s;domain=%s;path=%s", cookie.getName(),
                                cookie.getValue(),
                                cookie.getDomain(),
                                cookie.getPath());
                        Log.d(tag, "正在同步Cookie到WebView：" + cookie.getName() + ";domain=" + cookie.getDomain());
                        // Example: name sid, value v1, domain d, path / becomes
                        // "sid=v1;domain=d;path=/" and is set under URL d, so a later cookie with
                        // the same name, domain and path overwrites an earlier one.
                        mCookieManager.setCookie(cookie.getDomain(), cookieValue);
                    }
                }
            }
            // Before Lollipop the legacy CookieSyncManager sync is used; from Lollipop third-party
            // cookies are allowed for this view and flush writes the cookie store to persistent
            // storage.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                //旧版本
                //6. 同步WebView H5页面中的Cookie数据
                CookieSyncManager.getInstance().sync();
            } else {
                mCookieManager.setAcceptThirdPartyCookies(webView, true);
                mCookieManager.flush();
            }
        } catch (Exception e) {
            // Any failure is printed and ignored, so page loading goes on with whatever cookies
            // were already set.
            e.printStackTrace();
        }
    }

    /**
     * Appends only: null or empty lists are ignored, nothing is removed, and repeated calls keep
     * duplicate entries.
     */
    public void setCookies(List<Cookie> cookies2) {
        if (cookies2 != null && !cookies2.isEmpty()) {
            cookies.addAll(cookies2);
        }
    }
    /**
     * Video view currently shown fullscreen, or null; while it is non-null, further
     * onShowCustomView requests are refused.
     */
    public View customView = null;
    private WebChromeClient.CustomViewCallback customViewCallback = null;
    /**
     * Holder attached to the decor view while video is fullscreen; exitFullscreen removes it and
     * sets this back to null.
     */
    private FrameLayout fullscreenContainer;
    public SystemFunctionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClients();
    }

    public SystemFunctionWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClients();
    }


}
