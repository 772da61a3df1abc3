/*
 * Shows toasts through the application context so callers need no Activity. Null or empty text is
 * skipped, and each message that is shown is also logged.
 */
package app.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.allavio.android.app.base.basic.BasicApplication;

/**
 * 用它替换Toast
 */
public class ToastUtils {
    public static void showShort(String text) {
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(BasicApplication.getMyContext(), text, Toast.LENGTH_SHORT).show();
            LogUtils2.logInfo("Toast:" + text);
        }
    }
    public static void showLong(String text) {
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(BasicApplication.getMyContext(), text, Toast.LENGTH_LONG).show();
            LogUtils2.logInfo("Toast:" + text);
        }
    }
}
