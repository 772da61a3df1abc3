/*
 * Lazily created singleton wrapping the QQ SDK instance. The object is itself the login listener,
 * so its onComplete, onError and onCancel report login outcomes, which sendAuthResult posts to the
 * Handler given to setHandle. Sharing to QQ or Qzone goes through one private helper. The helper
 * checks its inputs, builds a parameter Bundle and passes a fresh anonymous listener. That
 * listener's three callbacks broadcast the outcome with the type key and display name.
 */
package com.allavio.android.app.share.utils.tencent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.allavio.android.app.manager.broadcast.ManagerBroadcast;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ：登录授权（结果以消息 0x56 交给 setHandle 的 Handler：type、state 1/0、msg）与分享到 QQ / QQ 空间
 * （结果以分享广播发出）
 */
public class EpetTencentApi implements IUiListener {
    public final String tencent_appid = "YOUR_QQ_APP_ID";
    private static final int SHARE_TO_QQ = 2;
    private static final int SHARE_TO_QZONE = 1;

    private static EpetTencentApi instance;
    private final Context context;
    private final Tencent tencentApi;
    private Handler authHandle;

    private EpetTencentApi(Context context) {
        this.context = context.getApplicationContext();
        tencentApi = Tencent.createInstance(tencent_appid, this.context);
    }

    /**
     * Synchronized lazy creation; only the first caller's context is used, reduced to its
     * application context, and later arguments are ignored.
     */
    public static synchronized EpetTencentApi getInstance(Context context) {
        if (instance == null) {
            instance = new EpetTencentApi(context);
        }
        return instance;
    }

    public void setHandle(Handler authHandle) {
        this.authHandle = authHandle;
    }

    public void startAuth(Activity activity) {
        // Login results come back on this object's own IUiListener methods below.
        tencentApi.login(activity, "all", this);
    }

    @Override
    public void onComplete(Object response) {
        // The response is stringified and re-parsed, so the handler receives normalized JSON text.
        // A response that is not a JSON object, such as null becoming the text "null", fails
        // parsing and is reported as a failure instead.
        try {
            sendAuthResult(true, new JSONObject(String.valueOf(response)).toString());
        } catch (Exception e) {
            sendAuthResult(false, "QQ授权失败：JSON Format failed");
        }
    }

    @Override
    public void onError(UiError error) {
        sendAuthResult(false, error.errorMessage);
    }

    @Override
    public void onCancel() {
        sendAuthResult(false, "您取消了QQ登录");
    }

    private void sendAuthResult(boolean state, String msg) {
        // With no handler set, the login result is dropped.
        if (authHandle == null) {
            return;
        }
        Message message = new Message();
        message.what = 0x56;
        Bundle bundle = new Bundle();
        bundle.putString("type", "qq");
        bundle.putInt("state", state ? 1 : 0);
        bundle.putString("msg", msg);
        message.setData(bundle);
        authHandle.sendMessage(message);
    }

    public void shareWebToQQ(Activity activity, String title, String desc, String url, String logoUrl) {
        shareToTencent(activity, title, desc, url, logoUrl, SHARE_TO_QQ, "qq", "QQ");
    }

    public void shareWebToQzone(Activity activity, String title, String desc, String url, String logoUrl) {
        shareToTencent(activity, title, desc, url, logoUrl, SHARE_TO_QZONE, "qzone", "QQ空间");
    }

    private void shareToTencent(Activity activity, String title, String desc, String url, String logoUrl,
                                int shareTo, final String type, final String typeName) {
        // Activity, title and url are required and fail fast with a broadcast. desc may be empty,
        // and an empty logoUrl just leaves imageUrl out of the bundle.
        if (activity == null || TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
            ManagerBroadcast.sendBroadCastforShareResult(context, false, type, typeName, "分享失败：参数不全");
            return;
        }
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", desc);
        params.putString("targetUrl", url);
        if (!TextUtils.isEmpty(logoUrl)) {
            params.putString("imageUrl", logoUrl);
        }
        // The shareTo value chosen by the public wrapper selects QQ or Qzone; type and typeName
        // are final so the anonymous listener can read them.
        params.putInt("cflag", shareTo);
        tencentApi.shareToQQ(activity, params, new IUiListener() {
            @Override
            public void onComplete(Object response) {
                // Only this callback broadcasts success true; error and cancel both send false,
                // with different messages.
                ManagerBroadcast.sendBroadCastforShareResult(context, true, type, typeName, "分享到" + typeName + "成功!");
            }

            @Override
            public void onError(UiError error) {
                ManagerBroadcast.sendBroadCastforShareResult(context, false, type, typeName, "分享到" + typeName + "失败!");
            }

            @Override
            public void onCancel() {
                ManagerBroadcast.sendBroadCastforShareResult(context, false, type, typeName, "您取消了" + typeName + "分享!");
            }
        });
    }
}
