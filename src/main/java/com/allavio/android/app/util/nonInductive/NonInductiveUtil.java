/*
 * Runs a captcha check during login. setToggles reads a server switch and either opens the captcha
 * dialog or closes it. dealDialogEvent builds a CaptchaDialog with this object as its listener.
 * handleEvent passes the success token on to the registered OnMyepetLoginTextinputListener. The
 * dialog reference is shared by the show, dismiss and destroy methods, and setNonInductiveListener
 * must be called before the captcha succeeds or the token is dropped.
 */
package com.allavio.android.app.util.nonInductive;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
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

public class NonInductiveUtil
        implements DXCaptchaListener {

    private Context context;
    /**
     * Null until dealDialogEvent runs; each call replaces it with a new dialog, and dismiss,
     * destroy and the success branch of handleEvent all act on the latest one.
     */
    private CaptchaDialog mCaptDialog;
    private final static String TAG = "DXCaptcha";
    /**
     * May stay null, in which case both verification callbacks do nothing.
     */
    private OnMyepetLoginTextinputListener listener;


    public NonInductiveUtil(Context context) {

        this.context = context;
    }




    /**
     * Only read by showDialog; while it is false, every call opens the captcha.
     */
    private boolean mSuccess = false;

    public void showDialog() {

        if (mSuccess) {
            Toast.makeText(context, "登陆成功",
                    Toast.LENGTH_SHORT).show();
        } else {
            dealDialogEvent();
        }


    }

    /**
     * The style and language maps are always present but empty, and language is fixed to "cn".
     * When ServerConfig.IS_PRIVATE is true, each server or script setting is added only if
     * non-empty, so a blank value leaves its key out entirely. The tpc and isSaaS=false entries
     * are always added in that branch.
     */
    public HashMap<String, Object> getConfig() {
        HashMap<String, Object> customStyle = new HashMap<String, Object>();
        HashMap<String, Object> customLanguage = new HashMap<String, Object>();


        HashMap<String, Object> config = new HashMap<String, Object>();
        config.put("customLanguage", customLanguage);
        config.put("customStyle", customStyle);
        config.put("language", "cn");
        if (ServerConfig.IS_PRIVATE) {
            String _apiServer = ServerConfig.API_SERVER;
            String _ua_js = ServerConfig.UA_JS;
            String _cap_js = ServerConfig.CAP_JS;
            String _constID_Server = ServerConfig.CONST_ID_SERVER;
            String _constID_js = ServerConfig.CONST_ID_JS;
            if (!TextUtils.isEmpty(_apiServer)) {
                config.put("apiServer", _apiServer);
            }
            if (!TextUtils.isEmpty(_ua_js)) {
                config.put("ua_js", _ua_js);
            }
            if (!TextUtils.isEmpty(_cap_js)) {
                config.put("captchaJS", _cap_js);
            }
            if (!TextUtils.isEmpty(_constID_Server)) {
                config.put("constIDServer", _constID_Server);
            }
            if (!TextUtils.isEmpty(_constID_js)) {
                config.put("constID_js", _constID_js);
            }
            config.put("tpc", ServerConfig.TPC);
            config.put("isSaaS", false);
        }

        return config;
    }

    /**
     * Creates a fresh dialog on each call, registers this object for its events, initialises it
     * with the app id and the getConfig map, and shows it only if it is not already visible.
     */
    public void dealDialogEvent() {
        mCaptDialog = new CaptchaDialog(context);

        mCaptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });

        // Must be registered before init and show so the success event reaches handleEvent.
        mCaptDialog.setListener(this);
        String appId = ServerConfig.APPID;
        HashMap<String, Object> config = getConfig();

        mCaptDialog.init(appId, config, 80);


        if (!mCaptDialog.isShowing()) {
            mCaptDialog.show();
        }

    }

    public CaptchaDialog getmCaptDialog() {
        return mCaptDialog;
    }

    /**
     * 内存释放
     */
    public void destroy() {
        // The null check covers destroy being called before any dialog was created; dismiss only
        // hides the dialog, while this releases it.
        if (mCaptDialog != null) {
            mCaptDialog.onDestroy();
        }
    }

    public void dismiss() {
        if (mCaptDialog != null) {
            mCaptDialog.dismiss();
        }
    }

    public void setNonInductiveListener(OnMyepetLoginTextinputListener listener) {
        this.listener = listener;
    }

    /**
     * 第一次校验回调
     */
    public void NonInductiveVerificationFirst() {
        if (listener != null) {
            listener.httpSendCode1();
        }
    }

    /**
     * 第二次校验回调
     */
    public void NonInductiveVerificationSecond(String scene_token) {
        // Without a listener the token is discarded.
        if (listener != null) {
            listener.httpSendCode3(scene_token);
        }

    }

    /**
     * Only DXCAPTCHA_SUCCESS is acted on; every other event is just logged. mCaptDialog is
     * non-null here because this object is registered as a listener only in dealDialogEvent, which
     * also sets that field.
     */
    @Override
    public void handleEvent(WebView webView,
                            DXCaptchaEvent dxCaptchaEvent,
                            Map<String, String> map) {
        Log.e(TAG, "DXCaptchaEvent :" + dxCaptchaEvent);
        switch (dxCaptchaEvent) {
            case DXCAPTCHA_SUCCESS:
                // A missing "token" entry gives null, which is forwarded as is.
                String token = map.get("token");
                NonInductiveVerificationSecond(token);
                mCaptDialog.dismiss();
                Log.e(TAG, "token :" + token);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when the dialog was requested. A null object, or any top_switch other than
     * 1, dismisses an open dialog and returns false; optInt yields 0 for a missing or non-numeric
     * key.
     */
    public boolean setToggles(JSONObject object) {
        //判断所有值的有效性
        if (object == null) {
            dismiss();
            return false;
        }


        if (1 == object.optInt("top_switch")) {
            showDialog();
            return true;
        } else {
            //不需要验证码
            dismiss();
            return false;
        }

    }

}
