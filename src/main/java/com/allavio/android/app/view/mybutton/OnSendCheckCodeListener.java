package com.allavio.android.app.view.mybutton;

import android.view.View;

public interface OnSendCheckCodeListener {
    /**
     * 计时中
     *
     * @param view
     * @param count
     */
    public void OnDuration(View view, int count);

    /**
     * 倒计时完成
     *
     * @param view
     */
    public void OnDurationed(View view);
}
