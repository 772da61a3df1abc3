/*
 * Bridge object whose methods a WebView page calls to reach native code. Calls that act on the
 * host are posted to the supplied Handler, so JSInterfaceListener runs on that Handler's thread.
 * The query methods answer at once from the consent flag, the device-id helper and the cookie
 * store. Subclasses decide how these methods are exposed to JavaScript.
 */
package com.allavio.android.app.base.view.webview;

import android.os.Handler;

import com.allavio.android.app.api.http.utils.MyCookieStore;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.utils.ShareperferencesUitl;
import com.allavio.android.app.base.utils.system.SystemUtil;

public class BaseJSLoadInterface {
    /* 监听 */
    private JSInterfaceListener mListener;
    private Handler mHandler;

    public BaseJSLoadInterface(Handler mHandler, JSInterfaceListener listener) {
        this.mHandler = mHandler;
        this.mListener = listener;
    }

    public void CallLocal(final String json) {
        // WebView runs bridge methods on a background thread, so posting moves the listener call
        // onto the Handler's thread. The null check on the listener happens when the task runs,
        // not when it is posted.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.formatToJSONByWebParam(json);
                }
            }
        });
    }

    public void jsCallNatvieHiddenRihtMenu(boolean isHidden) {
        // Unlike the other callbacks, this one is not posted and runs on the calling thread.
        if (null != mListener)
            mListener.jsCallNatvieHiddenRihtMenu(isHidden);
    }

    public String jsCallNativeGetUUID() {
        // Without privacy consent the page receives an empty string instead of the device
        // identifier.
        if (ShareperferencesUitl.shareperferencesUitl.getAgreePrivacy()) {
            return SystemUtil.getDevivceIMEI(BasicApplication.getMyContext());
        }
        return "";
    }

    /**
     * 获取Cookies
     *
     * @return 获取Cookies
     */
    public String jsCallNativeGetCookies() {
        MyCookieStore myCookieStore = MyCookieStore.getInstance(BasicApplication.getMyContext());
        return myCookieStore.getNativeCookie();
    }

    /**
     * 关闭弹框，并回调目标动作
     */
    public void closeAlertWebViewAndCallTargetByJson(final String json) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.closeAlertWebViewAndCallTargetByJson(json);
                }
            }
        });
    }


}
