/*
 * Carries calls from web page script to the app. The two JSON calls are posted to the given
 * Handler, so the listener runs on that handler's thread. The cookie, device ID and menu calls run
 * on the calling thread. A null listener means callbacks are skipped and cookies come back empty.
 */
package jsbridge;

import android.os.Handler;

import com.allavio.android.app.api.http.utils.MyCookieStore;
import com.allavio.android.app.base.basic.BasicApplication;

import app.util.AppPrefs;
import device.DeviceIdUtils;

public class NativeBridge {


    private Handler handler;

    public NativeBridge(Handler handler, NativeCallback listener) {
        this.handler = handler;
        this.listener = listener;
    }

    private NativeCallback listener;


    /**
     * 本地检测页面回调
     *
     * @param json
     */
    public void CallLocal(final String json) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocalCall(json);
                }
            }
        });
    }

    /**
     * 关闭新页面并回调
     *
     * @param json
     */
    public void closeAlertWebViewAndCallTargetByJson(final String json) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCloseAndCall(json);
                }
            }
        });

    }

    /**
     * 获取native的cookies数据（只给本站网页）
     *
     * @return
     */
    public String jsCallNativeGetCookies() {
        if (listener == null || !listener.isOwnPage()) return "";
        // The cookie string comes from the shared cookie store tied to the application context.
        return MyCookieStore.getInstance(BasicApplication.getMyContext()).getNativeCookie();
    }

    /**
     * provider a uuid
     *
     * @return
     */
    public String jsCallNativeGetUUID() {
        String uuid = "";
        // Without privacy consent the device ID is never read, and an empty string is returned.
        if (AppPrefs.instance.isAgreePrivacy()) {
            uuid = DeviceIdUtils.getDeviceId(BasicApplication.getMyContext());
        }
        return uuid;
    }

    /**
     * 设置菜单
     */
    public void jsCallNatvieHiddenRihtMenu(final boolean hide) {
        // This callback is not posted to the handler, so the listener runs on the JavaScript
        // calling thread.
        if (listener != null) {
            listener.setMenuHidden(hide);
        }
    }
}
