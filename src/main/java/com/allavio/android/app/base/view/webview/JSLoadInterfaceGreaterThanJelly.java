/*
 * Makes the base bridge callable from JavaScript for apps targeting API level 17 or higher, where
 * WebView exposes only public methods carrying @JavascriptInterface. Method annotations are not
 * inherited, so each method is overridden just to add the annotation and forward to
 * BaseJSLoadInterface, keeping its threading: CallLocal and closeAlertWebViewAndCallTargetByJson
 * go through the Handler.
 */
package com.allavio.android.app.base.view.webview;

import android.os.Handler;
import android.webkit.JavascriptInterface;

/**
 * 带 @JavascriptInterface 注解的版本
 */
public class JSLoadInterfaceGreaterThanJelly extends BaseJSLoadInterface {
    public JSLoadInterfaceGreaterThanJelly(Handler mHandler, JSInterfaceListener listener) {
        super(mHandler, listener);
    }

    @Override
    @JavascriptInterface
    public void CallLocal(String json) {
        super.CallLocal(json);
    }

    @Override
    @JavascriptInterface
    public void jsCallNatvieHiddenRihtMenu(boolean isHidden) {
        super.jsCallNatvieHiddenRihtMenu(isHidden);
    }

    @Override
    @JavascriptInterface
    public String jsCallNativeGetUUID() {
        return super.jsCallNativeGetUUID();
    }

    @Override
    @JavascriptInterface
    public String jsCallNativeGetCookies() {
        return super.jsCallNativeGetCookies();
    }

    @Override
    @JavascriptInterface
    public void closeAlertWebViewAndCallTargetByJson(String json) {
        super.closeAlertWebViewAndCallTargetByJson(json);
    }

}
