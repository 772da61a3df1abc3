/*
 * Base for third-party login helpers: it holds the Handler that receives results and packs each
 * outcome into one Bundle message with a platform type, a 1/0 state and a text.
 */
package com.allavio.android.app.third;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.util.LogUtils2;

public class BaseEntityThird {
    /** 微博授权状态码 */
    public final String CODE_SINA_AUTH_RESULT ="weibo";

    /** 支付宝授权状态码 */
    public final String CODE_ALIPAY_AUTH_RESULT ="alipayapp";

    /** QQ授权状态码 */
    public final String CODE_QQ_AUTH_RESULT="qq";

    /**
     * Set by a subclass constructor or by setAuthResultHandle; while it is null, results are only
     * logged.
     */
    protected Handler AuthHandle;

    /**
     * 给于外部调用来处理发送Handle送过来的消息
     */
    public void setAuthResultHandle(Handler authHandle) {
        this.AuthHandle = authHandle;
    }
    protected final void handleSendMsg(String type,boolean state,String msg){
        if(AuthHandle!=null){
            Message messages = new Message();
            // Every platform uses the same message code, so receivers tell results apart by the
            // "type" key.
            messages.what = 0x56;
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putInt("state", state?1:0);
            bundle.putString("msg", msg);
            messages.setData(bundle);
            AuthHandle.sendMessage(messages);
        }else{
            LogUtils2.logInfo("BaseEntityThird.handleSendMsg:请创建Handle");
        }
    }
}
