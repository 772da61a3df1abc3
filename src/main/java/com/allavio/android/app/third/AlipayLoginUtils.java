/*
 * Runs the Alipay account-authorization flow and reports its outcome through the handler held by
 * the base class. The constructor signs the request string once and stores the full authorization
 * string. startAuth then runs the SDK's AuthTask on a new thread and posts the raw result to the
 * inner handler. That handler turns the status into a success flag and text and passes them to
 * handleSendMsg.
 */
package com.allavio.android.app.third;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.pay.library.alipay.PayResult;
import com.allavio.android.app.activity.payfor.alipay.SignUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AlipayLoginUtils extends BaseEntityThird{
    /**
     * The only message code the inner handler acts on; other codes are ignored.
     */
    private final int HANDLE_ALIPAY_LOGIN=1;
    /**
     * Stays empty until the constructor finishes; startAuth does nothing while it is empty.
     */
    private String sign_result="";
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==HANDLE_ALIPAY_LOGIN) {
                PayResult payResult = new PayResult((String) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // Only status "9000" counts as success, and then the text sent on is the result of
                // payResult.ToLogin() rather than a message.
                if (TextUtils.equals(resultStatus, "9000")) {
                    handleSendMsg(CODE_ALIPAY_AUTH_RESULT,true,payResult.ToLogin());
                } else {
                    // Default failure text: "8000" keeps the same text, "6001" and "6002" replace
                    // it, and any other status keeps the default.
                    String mes="支付宝登录失败";
                    if(TextUtils.equals(resultStatus, "8000")){
                        mes="支付宝登录失败";
                    }else if(TextUtils.equals(resultStatus, "6001")){
                        mes="您已取消支付宝登录";
                    }else if(TextUtils.equals(resultStatus, "6002")){
                        mes="网络连接错误";
                    }
                    handleSendMsg(CODE_ALIPAY_AUTH_RESULT,false,mes);
                }
            }
        }
    };
    public AlipayLoginUtils(Handler handle, String path, String sign){
        this.AuthHandle=handle;
        // If URL-encoding fails, the exception is only printed and the unencoded signature is
        // used.
        String mm = SignUtils.sign(path, sign);
        try {
            mm = URLEncoder.encode(mm, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Example: path "a=1" gives a=1&sign="<encoded signature>"&sign_type="RSA".
        sign_result = path + "&sign=\"" + mm + "\"&sign_type=\"RSA\"";
    }
    public final void startAuth(final Activity activity){
        if(!TextUtils.isEmpty(sign_result)){
            Runnable authRunnable = new Runnable() {

                @Override
                public void run() {
                    // 构造AuthTask 对象
                    AuthTask authTask = new AuthTask(activity);
                    // 调用授权接口，获取授权结果
                    String result = authTask.auth(sign_result, true);
                    // The result goes back through a message so that it is parsed on the handler's
                    // thread, not on this worker thread.
                    Message msg = new Message();
                    msg.what = HANDLE_ALIPAY_LOGIN;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            };
            // 在子线程中调用授权接口
            Thread authThread = new Thread(authRunnable);
            // Each call starts its own thread, so calling twice runs two separate authorizations.
            authThread.start();
        }
    }
}
