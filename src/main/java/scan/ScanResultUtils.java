/*
 * Shows a short toast only when the scan text is null or empty; a non-empty result produces no
 * message here.
 */
package scan;

import android.text.TextUtils;

import app.util.ToastUtils;

/**
 * 扫码结果的统一提示：未识别到内容时提示用户
 */
public class ScanResultUtils {

    public static void handleResult(String text) {
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort("未识别到二维码");
        }
    }
}
