// Stand-in for the identity-authorisation SDK (not served): no authorisation service is available, every request answers "not available".
package auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import authmodel.AuthRequest;
import authmodel.AuthResult;

/**
 * Answers each start call that has a callback with a failure AuthResult; no authorisation is
 * performed.
 */
public class AuthTask {

    public static final String CODE_NOT_AVAILABLE = "-1";
    public static final String CODE_BAD_REQUEST = "-2";

    public interface Callback {
        void onResult(AuthResult authResult);
    }

    private final Activity activity;
    private final AuthRequest request;

    public AuthTask(Activity activity, AuthRequest request) {
        this.activity = activity;
        this.request = request;
    }

    /**
     * With a null callback nothing is posted and the call just returns.
     */
    public void start(final Callback callback) {
        if (callback == null) {
            return;
        }
        final AuthResult result;
        // A missing activity, a missing request or an empty authInfo yields CODE_BAD_REQUEST; any
        // complete request yields CODE_NOT_AVAILABLE.
        if (activity == null || request == null || TextUtils.isEmpty(request.getAuthInfo())) {
            result = new AuthResult(CODE_BAD_REQUEST, "认证参数错误", null);
        } else {
            result = new AuthResult(CODE_NOT_AVAILABLE, "身份认证服务不可用", null);
        }
        // The result is posted to the main looper, so the callback runs on the UI thread after
        // start has returned, even when start was called there.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
