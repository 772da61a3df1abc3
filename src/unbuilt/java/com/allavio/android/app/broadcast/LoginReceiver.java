/*
 * Relays a login broadcast to one listener: onReceive reads the boolean extra
 * "EPETMALL_LOGIN_STATE" and, when it is true, passes the username and password extras to
 * LoginSucceed through setLoginResultWithSucceed. A false or missing state, or a success with no
 * listener set, is only logged, so callers hear nothing in those cases.
 */
package com.allavio.android.app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.LogUtils2;

public class LoginReceiver extends BroadcastReceiver {

    private OnLoginListener onLoginListener;

    public LoginReceiver() {
        super();
    }

    public void setOnLoginListener(OnLoginListener loginListener) {
        this.onLoginListener = loginListener;
    }

    private void setLoginResultWithSucceed(String username, String pwd) {
        if (null != this.onLoginListener) {
            onLoginListener.LoginSucceed(username, pwd);
        } else {
            LogUtils2.logInfo("LoginReceiver.setSucceed:请设置监听");
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean Loginstate = intent.getBooleanExtra("EPETMALL_LOGIN_STATE", false);
        //用户登录成功
        if (Loginstate) {
            String username = intent.getStringExtra("EPETMALL_LOGIN_USERNAME");
            // Either extra can be absent, and the listener then receives null for it.
            String userpwd = intent.getStringExtra("EPETMALL_LOGIN_USERPWD");
            setLoginResultWithSucceed(username, userpwd);
        } else {
            LogUtils2.logInfo("LoginReceiver.onReceive:登录失败");
        }
    }

    public interface OnLoginListener {
        /**
         * 当用户登录成功后自动跳入此接口
         */
        void LoginSucceed(String username, String userpwd);
    }
}
