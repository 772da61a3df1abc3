// Stand-in for the Qiyu (unicorn) customer-service SDK (not served): the chat service is never reached; nobody is signed in and no chat opens.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

public class Unicorn {
    private static final String TAG = "Unicorn";
    /** Failure code reported when the service cannot be reached. */
    static final int CODE_UNAVAILABLE = 415;

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        return true;
    }

    public static void config(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
    }

    public static void initSdk() {
    }

    public static boolean updateOptions(YSFOptions options) {
        return true;
    }

    /** Signing the visitor in needs the service, so it fails. */
    public static boolean setUserInfo(YSFUserInfo userInfo) {
        return false;
    }

    public static boolean setUserInfo(YSFUserInfo userInfo, final RequestCallback<Void> callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailed(CODE_UNAVAILABLE);
                }
            });
        }
        return false;
    }

    public static void logout() {
    }

    public static void toggleNotification(boolean on) {
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
    }

    /** No chat has taken place, so there is no last message. */
    public static IMMessage queryLastMessage() {
        return null;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.w(TAG, "customer-service chat not available");
    }

    public static void sendProductMessage(ProductDetail detail) {
    }
}
