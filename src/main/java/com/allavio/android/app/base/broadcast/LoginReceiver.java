/*
 * Handles login-state broadcasts: when the state extra is true it passes the user name and
 * password extras to the registered OnLoginListener, and otherwise it only logs. When no listener
 * is set, a success is logged instead of delivered.
 */
package com.allavio.android.app.base.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.util.LogUtils2;

/**
 * 监听登录事件变化
 */
public class LoginReceiver extends BroadcastReceiver {
    private OnLoginListener onLoginListener;

    private void setLoginResultWithSucceed(String name, String password) {
        if (null != onLoginListener) {
            onLoginListener.LoginSucceed(name, password);
        } else {
            LogUtils2.logInfo("LoginReceiver.setSucceed:请设置监听");
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // A missing state extra defaults to false, so such broadcasts take the failure branch.
        boolean state=intent.getBooleanExtra("EPETMALL_LOGIN_STATE", false);
        if(state)
        {
           //成功
            String userName=intent.getStringExtra("EPETMALL_LOGIN_USERNAME");
            String userPwd=intent.getStringExtra("EPETMALL_LOGIN_USERPWD");
            setLoginResultWithSucceed(userName,userPwd);
        }
        else
        {
            //登录失败
            LogUtils2.logInfo("LoginReceiver.onReceive:登录失败");
        }
    }

    public void setOnLoginListener(OnLoginListener v){
        onLoginListener=v;
    }

    public interface OnLoginListener
    {
        public void LoginSucceed(String userName,String password);
    }
}
