/*
 * Lazily created singleton that registers the app with WeChat once and sends every request through
 * one IWXAPI: login, payment, mini program launch and message shares. Share methods record the
 * destination key in type before sending, so the callback screen can name it. Web and mini program
 * shares build their message on a new thread because the thumbnail may be downloaded; image shares
 * send on the caller's thread. Thumbnails always pass through toThumb, which falls back to a
 * bundled drawable when no image loads.
 */
package com.allavio.android.app.share.utils.tencent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.allavio.android.app.R;
import com.allavio.android.app.share.entity.EntityWxInfo;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * 微信：登录、支付、分享网页 / 图片 / 小程序、打开小程序。结果由 wxapi 下的回调页面收到。
 */
public class EpetWxAPI {
    public final String APP_ID = "YOUR_WX_APP_ID";
    public final String APP_SECRET = "YOUR_WX_APP_SECRET";
    public static final String ACTION_WX_PAY_RESULT = "weixin_pay_result_action";
    private static final int THUMB_SIZE = 150;

    private static EpetWxAPI instance;
    private final Context context;
    private final IWXAPI iwxapi;
    /** 最近一次分享的去处（weixin / weixin_ring），回调页面据此显示名称 */
    private String type = "";

    private EpetWxAPI(Context context) {
        this.context = context.getApplicationContext();
        // registerApp runs once, here in the constructor, before any sendReq.
        iwxapi = WXAPIFactory.createWXAPI(this.context, APP_ID, true);
        iwxapi.registerApp(APP_ID);
    }

    /**
     * Only the first caller's context is used, as its application context; later arguments are
     * ignored.
     */
    public static synchronized EpetWxAPI getInstance(Context context) {
        if (instance == null) {
            instance = new EpetWxAPI(context);
        }
        return instance;
    }

    public IWXAPI getWXAPI() {
        return iwxapi;
    }

    public String getType() {
        return type;
    }

    public boolean isInstall() {
        return iwxapi.isWXAppInstalled();
    }

    public boolean sendWxLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "24";
        // The boolean results of these send methods only say whether the request was handed to
        // WeChat; the outcome arrives later on the callback screen.
        return iwxapi.sendReq(req);
    }

    public boolean sendWxPay(EntityWxInfo info) {
        // A null info returns false without contacting WeChat; otherwise every field is copied as
        // a string, which is empty when it was missing from the server JSON.
        if (info == null) {
            return false;
        }
        PayReq request = new PayReq();
        request.appId = info.getAppid();
        request.partnerId = info.getPartnerid();
        request.prepayId = info.getPrepayid();
        request.nonceStr = info.getNoncestr();
        request.timeStamp = info.getTimestamp();
        request.packageValue = info.getPackageValue();
        request.sign = info.getSign();
        return iwxapi.sendReq(request);
    }

    /**
     * 把支付结果广播给等待中的支付页面（WXPayAuthReceiver）
     */
    public void sendBroadcastResultForWXpay(Context context, boolean result, String message) {
        Intent intent = new Intent(ACTION_WX_PAY_RESULT);
        // setPackage restricts delivery to receivers inside this app.
        intent.setPackage(context.getPackageName());
        intent.putExtra("result", result);
        intent.putExtra("message", message);
        context.sendBroadcast(intent);
    }

    public boolean openMiniProgram(String srcId, String page, int miniprogramType) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = srcId;
        req.path = page;
        req.miniprogramType = miniprogramType;
        return iwxapi.sendReq(req);
    }

    public boolean openMiniProgram(Context context, String srcId, String page, int miniprogramType) {
        return openMiniProgram(srcId, page, miniprogramType);
    }

    public void shareWebToWeixinFriends(Context context, String title, String content, String url, String imageUrl) {
        shareWeb(title, content, url, imageUrl, null, SendMessageToWX.Req.WXSceneSession, "weixin");
    }

    public void shareWebToWeixinRing(Context context, String title, String content, String url, String imageUrl,
                                     Bitmap poster) {
        // With a poster, the title, text, url and image url are ignored, and only the bitmap goes
        // to Moments.
        if (poster != null) {
            shareImage(poster, SendMessageToWX.Req.WXSceneTimeline, "weixin_ring");
        } else {
            shareWeb(title, content, url, imageUrl, null, SendMessageToWX.Req.WXSceneTimeline, "weixin_ring");
        }
    }

    public void shareImageWebToWeixinFriends(Context context, Bitmap bitmap) {
        shareImage(bitmap, SendMessageToWX.Req.WXSceneSession, "weixin");
    }

    /**
     * 以小程序卡片分享给好友；params 为 JSON：src_id（小程序原始 id）、page（页面路径）、type（版本）
     */
    public void shareWebToWeixinMini(Context context, String title, String content, String url, String imageUrl,
                                     String params) {
        shareWeb(title, content, url, imageUrl, params, SendMessageToWX.Req.WXSceneSession, "weixin");
    }

    private void shareImage(Bitmap bitmap, int scene, String shareType) {
        // type is overwritten on each share, so with two shares in flight the callback screen sees
        // the later one.
        type = shareType;
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The full bitmap is sent as the image, with a 150-pixel copy as thumbData.
        msg.thumbData = toThumb(bitmap);
        send(msg, scene);
    }

    /**
     * 缩略图要从网络下载，放到后台线程
     */
    private void shareWeb(final String title, final String content, final String url, final String imageUrl,
                          final String miniParams, final int scene, String shareType) {
        type = shareType;
        // A plain new thread does the thumbnail fetch and the send off the caller's thread;
        // nothing reports back to the caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXMediaMessage msg;
                // Non-empty miniParams selects a mini program card. Unparsable JSON falls back to
                // an empty object, which leaves userName and path "" and miniprogramType 0, while
                // url is still set as webpageUrl.
                if (!TextUtils.isEmpty(miniParams)) {
                    JSONObject params;
                    try {
                        params = new JSONObject(miniParams);
                    } catch (Exception e) {
                        params = new JSONObject();
                    }
                    WXMiniProgramObject mini = new WXMiniProgramObject();
                    mini.webpageUrl = url;
                    mini.userName = params.optString("src_id");
                    mini.path = params.optString("page");
                    mini.miniprogramType = params.optInt("type");
                    msg = new WXMediaMessage(mini);
                } else {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = url;
                    msg = new WXMediaMessage(webpage);
                }
                msg.title = title;
                msg.description = content;
                // thumbData is null only if the bundled drawable also fails to decode, since
                // toThumb maps a null bitmap to null.
                msg.thumbData = toThumb(loadThumb(imageUrl));
                send(msg, scene);
            }
        }).start();
    }

    private Bitmap loadThumb(String imageUrl) {
        // Any download or decode problem, including a null decode, drops to the bundled drawable
        // rather than failing the share.
        if (!TextUtils.isEmpty(imageUrl)) {
            try (InputStream in = new URL(imageUrl).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    return bitmap;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.share_to_web_32kb);
    }

    private static byte[] toThumb(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The thumbnail is stretched to 150 by 150 regardless of aspect ratio, then JPEG-encoded
        // at quality 80.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    private boolean send(WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id, so two sends in the same
        // millisecond share one id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        return iwxapi.sendReq(req);
    }
}
