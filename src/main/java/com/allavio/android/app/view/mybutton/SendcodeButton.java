/*
 * Send-code button that counts down on a Handler, posting itself once a second and reporting each
 * remaining count, then the finish, to an OnSendCheckCodeListener. Start resets the count and
 * disables the button; Pause and Resume halt and continue from the remaining count; Stop, reached
 * when the count hits zero, re-enables it. isCanRun is the switch each tick checks before
 * rescheduling.
 */
package com.allavio.android.app.view.mybutton;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.util.LogUtils2;

/**
 * 发送验证码使用的按钮自定义空间
 */
public class SendcodeButton extends AppCompatButton implements Runnable {
    /**
     * Bound to the constructing thread's Looper, so ticks run there; onDestory clears it, after
     * which Start and Resume must not be called.
     */
    private Handler handler = null;
    private int duration_setting = 120;
    private int duration = duration_setting;
    private boolean isCanRun = false;

    private OnSendCheckCodeListener checkCodeListener;

    public SendcodeButton(Context context) {
        super(context);
        initAll(context);
    }

    public SendcodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAll(context);
    }

    public SendcodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAll(context);
    }

    public void setSendCodeListener(OnSendCheckCodeListener listener) {
        this.checkCodeListener = listener;
    }

    /**
     * 计时中
     *
     * @param count
     */
    private void Duration(int count) {
        if (null != checkCodeListener) {
            checkCodeListener.OnDuration(this, count);
        } else {
            LogUtils2.logInfo("SendcodeButton.Duration:请实现接口");
        }
    }

    // 计时完成
    private void Durationed() {
        if (null != checkCodeListener) {
            checkCodeListener.OnDurationed(this);
        } else {
            LogUtils2.logInfo("SendcodeButton.Durationed:请实现接口");
        }
    }

    private void initAll(Context context) {
        handler = new Handler();
        isCanRun = false;
    }

    /**
     * 暂停
     */
    public void Pause() {
        // A tick already queued still fires but finds isCanRun false and schedules nothing;
        // duration keeps its remaining value for Resume.
        isCanRun = false;
        setEnabled(false);
    }

    /**
     * 重启
     */
    public void Resume() {
        isCanRun = true;
        setEnabled(false);
        // Dropping any queued tick first keeps a single one-second chain.
        handler.removeCallbacks(this);
        handler.post(this);
    }

    public void Start() {
        duration = duration_setting;
        isCanRun = true;
        setEnabled(false);
        handler.post(this);
    }

    /**
     * 停止
     */
    public void Stop() {
        isCanRun = false;
        setEnabled(true);
        duration = duration_setting;
        Durationed();
    }

    // 销毁
    public void onDestory() {
        checkCodeListener = null;
        isCanRun = false;
        if (handler != null) {
            handler.removeCallbacks(this);
        }
        handler = null;
    }

    @Override
    public void run() {
        // Example with duration 3: ticks report 3, 2 and 1 a second apart, and the next tick finds
        // 0 and calls Stop, which re-enables the button and resets the count.
        if (isCanRun) {
            if (duration > 0) {
                handler.postDelayed(this, 1000);
                Duration(duration);
                duration--;
            } else {
                this.Stop();
            }
        }
    }

    /**
     * 设置为默认的初始状态
     */
    public void setDefault() {
        isCanRun = false;
        setEnabled(true);
    }

    /**
     * Sets both the value Start resets to and the count of a countdown in progress.
     */
    public void setDuration(int duration) {
        this.duration_setting = duration;
        this.duration = duration_setting;
    }

}
