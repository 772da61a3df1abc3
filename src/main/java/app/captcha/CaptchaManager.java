/*
 * Drives a captcha dialog through the DXCaptchaListener callback. handleConfig reads a server
 * switch; when the switch is on, verifyOrShowCaptcha opens a fresh CaptchaDialog, configured by
 * buildCaptchaConfig, with this object as its listener. When the dialog reports success,
 * handleEvent hands the returned token to the registered OnMyepetLoginTextinputListener and closes
 * the dialog. The dialog, the listener and the loginSucceeded flag are shared state across these
 * calls. setListener must be called before any result can be delivered, because every notify
 * method does nothing without a listener.
 */
package app.captcha;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.Toast;

import com.dingxiang.mobile.captcha.DXCaptchaEvent;
import com.dingxiang.mobile.captcha.DXCaptchaListener;
import com.allavio.android.app.listenner.OnMyepetLoginTextinputListener;
import com.allavio.android.app.view.login.CaptchaDialog;
import com.allavio.android.app.view.login.ServerConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CaptchaManager implements DXCaptchaListener {
    private CaptchaDialog dialog;
    private OnMyepetLoginTextinputListener listener;
    private Context context;
    /**
     * When true, verifyOrShowCaptcha shows a toast instead of opening the captcha; it starts out
     * false.
     */
    private boolean loginSucceeded = false;

    public CaptchaManager(Context context) {
        this.context = context;
    }

    /**
     * 通知外部发送验证码的逻辑
     */
    public void notifySendCode() {
        if (listener != null) {
            listener.httpSendCode1();
        }
    }

    /**
     * 通知外部发送验证码的逻辑
     * @param token
     */
    public void notifySendCodeWithToken(String token) {
        if (listener != null) {
            listener.httpSendCode3(token);
        }
    }

    /**
     * 显示验证码
     */
    public void showCaptcha() {
        // Any earlier dialog is dismissed and then destroyed before a new one replaces the field,
        // so at most one dialog instance is held at a time.
        dismissDialog();
        releaseDialog();
        dialog = new CaptchaDialog(context);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        // Registering this object routes every captcha event to handleEvent.
        dialog.setListener(this);
        String appid = ServerConfig.APPID;
        // The config map is built anew from ServerConfig on each show.
        dialog.init(appid, buildCaptchaConfig(), Gravity.BOTTOM);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 释放验证码的逻辑
     */
    public void releaseDialog() {
        if (dialog != null) {
            dialog.onDestroy();
        }
    }

    /**
     * 关闭弹窗
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 顶象验证码配置
     *
     * @return
     */

    public HashMap<String, Object> buildCaptchaConfig() {
        HashMap<String, Object> customStyle = new HashMap<>();
        HashMap<String, Object> customLanguage = new HashMap<>();

        // Both the style and language maps are always included even though they stay empty, so
        // outside the private branch the result holds just three entries: customLanguage,
        // customStyle and language.
        HashMap<String, Object> config = new HashMap<>();
        config.put("customLanguage", customLanguage);
        config.put("customStyle", customStyle);

        config.put("language", "cn");

        /**===== 注意：私有化配置各项key值中,【均无空格】 =====*/

        if (ServerConfig.IS_PRIVATE) {
            String apiServer = ServerConfig.API_SERVER;
            String ua_js = ServerConfig.UA_JS;
            String captchaJS = ServerConfig.CAP_JS;
            String constIDServer = ServerConfig.CONST_ID_SERVER;
            String constID_js = ServerConfig.CONST_ID_JS;

            // Each private address is added only when non-empty, so a blank ServerConfig value
            // leaves that key out entirely; tpc and isSaaS, by contrast, are always put in this
            // branch.
            if (!TextUtils.isEmpty(apiServer)) {
                config.put("apiServer", apiServer); // 私有化验证API地址
            }
            if (!TextUtils.isEmpty(ua_js)) {
                config.put("ua_js", ua_js);   // 私有化采集地址
            }
            if (!TextUtils.isEmpty(captchaJS)) {
                config.put("captchaJS", captchaJS);    // 私有化验证JS地址
            }
            if (!TextUtils.isEmpty(constIDServer)) {
                config.put("constIDServer", constIDServer); // 获取constID私有化地址
            }
            if (!TextUtils.isEmpty(constID_js)) {
                config.put("constID_js", constID_js); // constID的js
            }
            config.put("tpc", ServerConfig.TPC); // 私有化tpc

            // isSaaS 为 false 表示私有化环境
            config.put("isSaaS", false);
        }
        return config;
    }

    public void setListener(OnMyepetLoginTextinputListener listener) {
        this.listener=listener;
    }

    /**
     * Returns true only when the JSON carries top_switch equal to 1. A null object, a missing key
     * (optInt yields 0) or any other value closes an open dialog and returns false; for example,
     * {"top_switch":0} gives false.
     */
    public boolean handleConfig(JSONObject jsonObject) {
        if (jsonObject == null) {
            dismissDialog();
            return false;
        }
        if (1 == jsonObject.optInt("top_switch")) {
            verifyOrShowCaptcha();
            return true;
        } else {
            dismissDialog();
            return false;
        }
    }

    /**
     * 验证是否需要显示验证码
     */
    public void verifyOrShowCaptcha() {
        if (loginSucceeded) {
            Toast.makeText(context, "登陆成功", Toast.LENGTH_SHORT).show();
            return;
        }
        showCaptcha();
    }

    @Override
    public void handleEvent(WebView webView, DXCaptchaEvent dxCaptchaEvent, Map<String, String> result) {
        Log.e("DXCaptcha", "DXCaptchaEvent :" + dxCaptchaEvent);
        // Only DXCAPTCHA_SUCCESS is acted on; every other event is logged above and otherwise
        // ignored.
        switch (dxCaptchaEvent) {
            //验证通过
            case DXCAPTCHA_SUCCESS:
                String token = result.get("token");
                // The token from the result map is forwarded before the dialog is closed; a
                // missing token is passed on as null.
                notifySendCodeWithToken(token);
                dialog.dismiss();
                Log.e("DXCaptcha", "token :" + token);
                break;
            default:
        }
    }
}
