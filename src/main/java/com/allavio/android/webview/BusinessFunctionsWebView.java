/*
 * Extends the cookie- and client-proxying web view with helpers that call page JavaScript
 * functions and report scrolling. buildJsCall turns a function name and an optional string
 * argument into a javascript: URL, and loadJavascript posts that URL to be loaded on the current
 * thread's looper. A stored callback name lets callCallback invoke a page function with no
 * argument, and onScrollChanged forwards scroll deltas to a single OnScrollListener.
 */
package com.allavio.android.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class BusinessFunctionsWebView extends SystemFunctionWebView {

    protected String callbackName = "";

    public BusinessFunctionsWebView(Context context) {
        super(context);
    }


    /**
     * Example: ("onBack", "ok") gives javascript:onBack('ok'), ("onBack", "") gives
     * javascript:onBack(), and an empty function name gives "", which loadJavascript ignores.
     */
    public static String buildJsCall(String functionName, String string) {
        if (TextUtils.isEmpty(functionName)) {
            return "";
        }
        if (TextUtils.isEmpty(string)) {
            return "javascript:" + functionName + "()";
        } else {
            return "javascript:" + functionName + "('" + string + "')";
        }
    }

    public String getCallbackName() {
        return callbackName;
    }

    private OnScrollListener scrollListener;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Reports deltas, not positions: scrolling from t=100 to t=140 gives dy=40.
            scrollListener.onScrolled(l - oldl, t - oldt);
        }
    }

    public void setJSCallBackLocalName(String str) {
        this.callbackName = str;
    }

    public void setWebViewOnScollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @SuppressLint("JavascriptInterface")
    public void addJsInterface(Object jsInterfaceLegacy, Object jsInterfaceNew, String interfaceName) {
        // Below API 17 the legacy object is registered, otherwise the new one, both under the same
        // interface name.
        if (Build.VERSION.SDK_INT < 17) {
            addJavascriptInterface(jsInterfaceLegacy, interfaceName);
        } else {
            addJavascriptInterface(jsInterfaceNew, interfaceName);
        }
    }

    public void loadJavascript(final String url) {
        Log.d("", "MyWebView.loadJavascript(" + url + ")");

        if (TextUtils.isEmpty(url)) {
            return;
        }

        // new Handler() binds to the calling thread's looper, so the caller's thread must have
        // one; the load then runs on a later message rather than inside this call.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadUrl(url);
                JSHookAop.loadUrl(BusinessFunctionsWebView.this, url);
            }
        });
    }

    public final void callCallback() {
        // With the default empty callbackName this builds an empty URL and nothing is loaded.
        callJsFunction(callbackName, "");
    }

    public final void callJsFunction(String functionName, String argument) {
        loadJavascript(buildJsCall(functionName, argument));
    }
    public BusinessFunctionsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BusinessFunctionsWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
