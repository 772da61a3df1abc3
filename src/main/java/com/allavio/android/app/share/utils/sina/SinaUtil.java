/*
 * Lazily created singleton around the Weibo share API, built from the application context and
 * APP_KEY. Auth outcomes go through sendAuthResult to whichever Handler setHandleForSina stored
 * last. Share outcomes go out through ManagerBroadcast under type "sina". Each entry point first
 * asks the API whether the Weibo client is present or supports the API.
 */
package com.allavio.android.app.share.utils.sina;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.allavio.android.app.manager.broadcast.ManagerBroadcast;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

/**
 * 新浪微博：登录授权（结果以消息 0x56 交给 setHandleForSina 的 Handler：type "weibo"、state 1/0、msg）
 * 与网页分享（结果以分享广播发出）。没有微博客户端时授权与分享都报告不可用。
 */
public class SinaUtil {
    public static final String APP_KEY = "YOUR_WEIBO_APP_KEY";

    private static SinaUtil instance;
    private final Context context;
    public final IWeiboShareAPI iWeiboShareAPI;
    private Handler authHandle;

    private SinaUtil(Context context) {
        this.context = context.getApplicationContext();
        iWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this.context, APP_KEY);
    }

    /**
     * Synchronized so that concurrent first calls create one instance; later calls ignore their
     * context argument.
     */
    public static synchronized SinaUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SinaUtil(context);
        }
        return instance;
    }

    public IWeiboShareAPI getiWeiboShareAPI() {
        return iWeiboShareAPI;
    }

    /**
     * Returns this so the handler can be set and auth started in one chained call; a later call
     * replaces the handler.
     */
    public SinaUtil setHandleForSina(Handler authHandle) {
        this.authHandle = authHandle;
        return this;
    }

    /**
     * 开始微博授权；返回的 SsoHandler 由调用方在 onActivityResult 中转交结果
     */
    public SsoHandler startSinalAuth(Activity activity) {
        SsoHandler ssoHandler = new SsoHandler();
        // A missing client is reported to the handler before the SsoHandler is returned, so the
        // caller gets both.
        if (!iWeiboShareAPI.isWeiboAppInstalled()) {
            sendAuthResult(false, "请先安装最新版的新浪微博客户端");
        }
        return ssoHandler;
    }

    private void sendAuthResult(boolean state, String msg) {
        // Without a handler the auth result is dropped silently.
        if (authHandle == null) {
            return;
        }
        Message message = new Message();
        message.what = 0x56;
        Bundle bundle = new Bundle();
        bundle.putString("type", "weibo");
        bundle.putInt("state", state ? 1 : 0);
        bundle.putString("msg", msg);
        message.setData(bundle);
        authHandle.sendMessage(message);
    }

    public void shareWebToSinaWeibo(Context context, String title, String desc, String url, String logoUrl) {
        // The broadcast uses the stored application context, not the context parameter.
        if (!iWeiboShareAPI.isWeiboAppSupportAPI()) {
            ManagerBroadcast.sendBroadCastforShareResult(this.context, false, "sina", "新浪微博",
                    "请先安装最新版的新浪微博客户端");
            return;
        }
        ManagerBroadcast.sendBroadCastforShareResult(this.context, false, "sina", "新浪微博", "新浪微博分享失败！");
    }
}
