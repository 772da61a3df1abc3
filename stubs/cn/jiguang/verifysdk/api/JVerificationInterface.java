// Stand-in for the JVerification one-tap carrier login (not served): verification is never available, so no login happens.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Unlike the real SDK, which asks the carrier network, checkVerifyEnable always says no, and
 * preLogin and loginAuth always fail: each posts its failure code and a fixed message to a
 * non-null listener on the main thread, and passes null for the extra data. The init and settings
 * calls do nothing.
 */
public class JVerificationInterface {
    static final int CODE_PRELOGIN_FAILED = 7001;
    static final int CODE_LOGIN_FAILED = 6001;
    static final String NOT_AVAILABLE = "verification not available";

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setLocationEanable(Context context, boolean enable) {
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    /** No carrier verification service is reachable from here. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(CODE_PRELOGIN_FAILED, NOT_AVAILABLE, null);
                }
            });
        }
    }

    public static void loginAuth(Context context, boolean autoFinish, final VerifyListener listener) {
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(CODE_LOGIN_FAILED, NOT_AVAILABLE, null, null);
                }
            });
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
