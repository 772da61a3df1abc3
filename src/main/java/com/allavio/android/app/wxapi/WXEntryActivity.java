/*
 * Receives callbacks from the WeChat SDK. On first launch and on a reused instance, the intent
 * goes to the shared WXAPI from EpetWxAPI, which calls back onReq or onResp on this activity.
 * Login responses become login-result broadcasts and share responses become share-result
 * broadcasts through ManagerBroadcast. The activity then finishes, so it shows no screen of its
 * own.
 */
package com.allavio.android.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.allavio.android.app.manager.broadcast.ManagerBroadcast;
import com.allavio.android.app.share.utils.tencent.EpetWxAPI;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信Activity 接收微信回调Activity
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the intent and calls onReq or onResp on this handler; passing
        // getIntent covers the first launch.
        EpetWxAPI.getInstance(getApplicationContext()).getWXAPI().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Lets the analytics helper see the new intent before it is handled.
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // A reused instance gets the next callback here, so it is handled again; setIntent is not
        // called, so only the passed intent is used.
        EpetWxAPI.getInstance(getApplicationContext()).getWXAPI().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not processed; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Login results use status 1 with the authorization code as payload, or status 0 with a
        // user-facing message.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ManagerBroadcast.sendBroadcastLoginResult(this, "weixin", 0, "微信拒绝了您的授权请求");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    // Only a successful response is cast to SendAuth.Resp, and its code is sent in
                    // place of a message.
                    String token = ((SendAuth.Resp) resp).code;
                    ManagerBroadcast.sendBroadcastLoginResult(this, "weixin", 1, token);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ManagerBroadcast.sendBroadcastLoginResult(this, "weixin", 0, "您取消了授权");
                    break;
                default:
                    ManagerBroadcast.sendBroadcastLoginResult(this, "weixin", 0, "微信授权发生了未知错误");
                    break;
            }

        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // The share platform type is read from EpetWxAPI; if it is null or empty, source stays
            // "weixin" and name stays "微信". For example, "weixin_ring" gives source "weixin_ring"
            // and name "微信朋友圈", while any other nonempty type becomes the source but keeps the
            // name "微信".
            String type = EpetWxAPI.getInstance(getApplicationContext()).getType();
            String source = "weixin";
            String name = "微信";
            if (!TextUtils.isEmpty(type)) {
                //处理分享平台名称
                source = type ;
                if (type.equals("weixin_ring")) {
                    name = "微信朋友圈";
                } else if (type.equals("weixin")) {
                    name = "微信好友";
                }
            }
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    // Denied and unknown errors send an empty message, unlike a user cancel.
                    ManagerBroadcast.sendBroadCastforShareResult(this, false, source, name, "");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    ManagerBroadcast.sendBroadCastforShareResult(this, true, source, name, "分享到微信成功!");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ManagerBroadcast.sendBroadCastforShareResult(this, false, source, name, "您取消了微信分享!");
                    break;
                default:
                    ManagerBroadcast.sendBroadCastforShareResult(this, false, source, name, "");
                    break;
            }
        }
        // This check stands apart from the chain above; mini-program responses are only logged
        // before the activity finishes.
        if(resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){
            Log.e("mini_program","小程序回调");
            WXLaunchMiniProgram.Resp launchMiniProgramResp = ((WXLaunchMiniProgram.Resp)resp);
        }
        // Every response closes the activity, including types that match none of the branches.
        finish();
    }
}
