/*
 * NativeBridge subclass that adds no behavior, so its inherited methods carry no
 * @JavascriptInterface annotations.
 */
package jsbridge;

import android.os.Handler;

public class ProxyNativeBridge extends NativeBridge {


    public ProxyNativeBridge(Handler handler, NativeCallback listener) {
        super(handler, listener);

    }

}
