/*
 * Exposes the base bridge methods without @JavascriptInterface, and each override only forwards to
 * the superclass. For apps targeting API level 17 or above, WebView exposes only annotated
 * methods, so these are reachable from JavaScript only under older targets.
 */
package com.allavio.android.app.base.view.webview;

import android.os.Handler;

public class JSLoadInterface extends BaseJSLoadInterface {
    public JSLoadInterface(Handler mHandler, JSInterfaceListener listener) {
        super(mHandler, listener);
    }

    @Override
    public void CallLocal(String json) {
        super.CallLocal(json);
    }

    @Override
    public void jsCallNatvieHiddenRihtMenu(boolean isHidden) {
        super.jsCallNatvieHiddenRihtMenu(isHidden);
    }

    @Override
    public String jsCallNativeGetUUID() {
        return super.jsCallNativeGetUUID();
    }

    @Override
    public String jsCallNativeGetCookies() {
        return super.jsCallNativeGetCookies();
    }

    @Override
    public void closeAlertWebViewAndCallTargetByJson(String json) {
        super.closeAlertWebViewAndCallTargetByJson(json);
    }
}
