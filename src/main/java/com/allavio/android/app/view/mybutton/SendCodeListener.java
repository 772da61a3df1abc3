package com.allavio.android.app.view.mybutton;

import android.view.View;

/**
 * 发送验证码按钮的倒计时回调
 */
public interface SendCodeListener {
    /** 倒计时中, duration 为剩余秒数 */
    void OnDuration(View sender, int duration);

    /** 倒计时结束 */
    void OnDurationed(View sender);
}
