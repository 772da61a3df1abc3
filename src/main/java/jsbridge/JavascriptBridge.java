/*
 * Exposes the NativeBridge methods to WebView JavaScript. Each override only adds
 * @JavascriptInterface, which WebView requires on API 17 and later for a method to be callable
 * from script, then delegates to the superclass.
 */
package jsbridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;

public class JavascriptBridge extends NativeBridge {


    public JavascriptBridge(Handler handler, NativeCallback listener) {
        super(handler, listener);
    }

    ;

    @JavascriptInterface
    @Override
    public void CallLocal(String json) {
        super.CallLocal(json);
    }

    @JavascriptInterface
    @Override
    public void closeAlertWebViewAndCallTargetByJson(String json) {
        super.closeAlertWebViewAndCallTargetByJson(json);
    }

    @JavascriptInterface
    @Override
    public String jsCallNativeGetCookies() {
        // Returns an empty string unless the listener reports the current page as its own.
        return super.jsCallNativeGetCookies();
    }

    @JavascriptInterface
    @Override
    public String jsCallNativeGetUUID() {
        return super.jsCallNativeGetUUID();
    }

    @JavascriptInterface
    @Override
    public void jsCallNatvieHiddenRihtMenu(boolean hide) {
        super.jsCallNatvieHiddenRihtMenu(hide);
    }

}
