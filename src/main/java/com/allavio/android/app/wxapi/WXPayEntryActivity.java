/*
 * Receives WeChat pay callbacks. The launching intent, or a newly delivered one, goes to the
 * shared WXAPI, which calls onResp. A pay response is mapped to a success flag and a message, sent
 * as a broadcast through EpetWxAPI, and the activity then finishes.
 */
package com.allavio.android.app.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.share.utils.tencent.EpetWxAPI;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.json.JSONObject;

/**
 * 微信支付Activity
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * 发送微信支付成功失败广播
     */
    private void sendWxPayResult(boolean result, String message){
        // EpetWxAPI sends the broadcast, with this activity as the context.
        EpetWxAPI.getInstance(getApplicationContext()).sendBroadcastResultForWXpay(this, result,  message);
    }

    @Override
    public void ResultSucceed(JSONObject isSucceedResult, int isBeancode, Object... pDatas) {
        // Adds nothing beyond BaseActivity's handling.
        super.ResultSucceed(isSucceedResult, isBeancode, pDatas);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EpetWxAPI.getInstance(getApplicationContext()).getWXAPI().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest callback instead of the launch
        // intent.
        setIntent(intent);
        EpetWxAPI.getInstance(getApplicationContext()).getWXAPI().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only pay responses send a result, and only ERR_OK counts as success; other response
        // types just close the activity.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    sendWxPayResult(false, "微信拒绝了您的支付请求!");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    sendWxPayResult(true, "微信支付成功");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    sendWxPayResult(false, "您取消了微信支付!");
                    break;
                default:
                    // Any error code besides denied, OK and cancel is reported as a generic
                    // failure.
                    sendWxPayResult(false, "微信支付失败,请重试!");
                    break;
            }
        }
        // The activity closes on every response, whether or not a broadcast was sent.
        finish();
    }
}
