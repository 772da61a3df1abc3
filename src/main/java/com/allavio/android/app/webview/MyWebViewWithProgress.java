/*
 * A FrameLayout that inflates a MyWebView and a ProgressBar, with a chrome client that drives the
 * bar from load progress. The constructors call the overridable initViews, which subclasses use to
 * inflate other layouts. Most public methods forward to myWebView and do nothing while it is null.
 * URLs loaded through loadUrl get their host passed through UrlEnvUtils.switchHost before
 * MyWebView's loadUrlByUser sees them.
 */
package com.allavio.android.app.webview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.allavio.android.user.R;

import app.util.AppPrefs;
import app.util.UrlEnvUtils;

public class MyWebViewWithProgress extends FrameLayout {
    /**
     * Set by initViews and read directly by subclasses and callers.
     */
    public MyWebView myWebView;
    protected ProgressBar progressBar;
    protected Context context;

    public MyWebViewWithProgress(Context context) {
        super(context);
        initViews(context);
    }

    public MyWebViewWithProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MyWebView getWebView(){
        return myWebView;
    }

    /**
     * Returns true when the web view consumed the back press by moving back in history. Returns
     * false so the caller can handle back itself.
     */
    public boolean goBack(){
        if(myWebView != null && myWebView.canGoBack()) {
            myWebView.goBack();
            return true;
        } else {
            return false;
        }
    }

    /**
     * The order matters. setWebChromeClient needs myWebView already found, and notifySkinChanged
     * needs progressBar already found.
     */
    public void initViews(Context context){
        this.context=context;
        LayoutInflater.from(context).inflate(R.layout.layout_app_mywebview_progress, this, true);
        myWebView = (MyWebView) findViewById(R.id.mWebView);
        setWebChromeClient(new MyChromeClientWithProgress());
        progressBar = (ProgressBar) findViewById(R.id.pbarLWebView);
        notifySkinChanged();
    }

    public void loadJavascriptParams(){
        if(myWebView!=null){
            myWebView.loadJavascriptParams();
        }
    }

    public void loadJavascriptParams(String params){
        if(myWebView!=null){
            myWebView.loadJavascriptParams(params);
        }
    }
    public void loadJavascriptParams(String params,String param){
        if(myWebView!=null){
            myWebView.loadJavascriptParams(params,param);
        }
    }
    /**
     * Same as loadUrl(url, true).
     */
    public final void loadUrl(String url) {
        loadUrl(url, true);
    }

    /**
     * 切换地址后交给 MyWebView 加载
     * @param url
     * @param useSwitch 传给 loadUrlByUser 的开关
     */
    public final void loadUrl(String url,boolean useSwitch) {
        // An empty url, or a view whose web view was not inflated, is ignored.
        if (myWebView != null && !TextUtils.isEmpty(url)) {
            url = UrlEnvUtils.switchHost(url);
            myWebView.loadUrlByUser(url, useSwitch);
        }
    }

    /**
     * Picks one of two progress drawables depending on AppPrefs.isCatKind(). Call it again after
     * that preference changes so the bar matches.
     */
    protected void notifySkinChanged() {
        if (AppPrefs.getInstance().isCatKind()) {
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.mywebview_progress_catkind));
        } else {
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.mywebview_progress));
        }
    }

    /**
     * This only stops loading; the web view itself is not destroyed here.
     */
    public void onDestroy(){
        stopLoading();
    }

    public void reload(){
        if (myWebView!=null) myWebView.reload();
    }

    public void setAllowUseLocalCache(boolean isAllowUseLocalCache){
        if(myWebView!=null) myWebView.setAllowUseLocalCache(isAllowUseLocalCache);
    }

    public void setOnWebViewListener(MyWebViewListener listener){
        if(myWebView!=null)
            myWebView.setOnWebViewListener(listener);
    }

    public void setSyncNativeCookiesToWebView(boolean enableSync) {
        if (this.myWebView != null) {
            this.myWebView.setSyncNativeCookiesToWebView(enableSync);
        }
    }

    public void setWebChromeClient(WebChromeClient webChromeClient) {
        // There is no null check here, so this must run only after myWebView is set.
        myWebView.setMyWebChromeClient(webChromeClient);
    }
    public void setWebViewClient(WebViewClient webViewClient) {
        if(myWebView!=null)
            myWebView.setMyWebViewClient(webViewClient);
    }

    public void stopLoading(){
        if(myWebView!=null) myWebView.stopLoading();
    }

    /**
     * An inner class so it can reach the outer progressBar. Progress 40 shows the bar at 40, and
     * 100 or more hides it.
     */
    public final class MyChromeClientWithProgress extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
                if (newProgress >= 100) {
                    progressBar.setVisibility(GONE);
                } else {
                    progressBar.setVisibility(VISIBLE);
                }
            }
        }
    }

}
