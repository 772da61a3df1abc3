/*
 * Counts down a number of seconds and shows it as text, or hands each value to an
 * OnCountDownListener instead. startCountDown schedules a daemon Timer whose task posts a message
 * to a Handler tied to the thread that created the view. Each message runs notifyDataChanged,
 * which decrements the count, updates the text and stops at zero. The view is disabled while
 * running and gets back the text saved at the start when it ends. Call setTime or setTimeUnix
 * before startCountDown, which resets the count to totalTime.
 */
package com.allavio.android.app.view.countdown;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import app.util.DateUtils;

/**
 * <p>
 * 倒计时文字（可自定义格式）
 * 用于显示倒计时的提示文字
 */
public class CountdownText extends AppCompatTextView {

    protected long totalTime = 0;            //总时间
    protected long countTime = 0;            //倒计时
    /**
     * Seconds between ticks. Each tick still lowers countTime by one, so a step of 2 counts down
     * at half speed.
     */
    protected int duration = 1;                //时间改变步长，默认为1秒钟改变一次
    private String formatText = "%s";
    public String value_brfore_count_down = "";
    private boolean isRuning = false;//倒计时正在运行，即还没有到时间
    private boolean isCanRun = true;//计时开关，暂停时为false
    private Timer mTimer = null;
    private AutoTimerTask autoTimerTask = null;//计时器
    private OnCountDownListener countDownListener;

    //设置一个常量，替代消息的数值
    private final int AUTO_HANDLER_WHAT = 2;

    public CountdownText(Context context) {
        super(context);
        initViews(context);
    }

    public CountdownText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CountdownText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public long getTime() {
        return totalTime;
    }

    /**
     * 初始化相关的View
     *
     * @param mContext Context
     */
    public void initViews(Context mContext) {
        setClickable(true);
        setDuration(1);
        setTime(60);

    }

    public void notifyDataChanged() {

        // The count drops before it is shown, so starting from 60 the first tick displays 59.
        countTime--;
        if (countDownListener != null) {
            countDownListener.CountDownChanged(this, (int) countTime);
        } else {
            // The four parts are labelled days, hours, minutes and seconds, and leading zero parts
            // are left out. For example, parts 0,1,2,5 display as 1时2分5秒, wrapped in formatText.
            String[] count = DateUtils.splitDuration(countTime);
            if (Integer.parseInt(count[0]) > 0) {
                @SuppressLint("DefaultLocale")
                String formatStr = count[0]
                        + "天"
                        + count[1]
                        + "时"
                        + count[2]
                        + "分"
                        + count[3]
                        + "秒";
                setTimeText(formatStr);
            } else if (Integer.parseInt(count[1]) > 0) {
                @SuppressLint("DefaultLocale")
                String formatStr = count[1]
                        + "时"
                        + count[2]
                        + "分"
                        + count[3]
                        + "秒";

                setTimeText(formatStr);
            } else if (Integer.parseInt(count[2]) > 0) {
                @SuppressLint("DefaultLocale")
                String formatStr = count[2]
                        + "分"
                        + count[3]
                        + "秒";
                setTimeText(formatStr);
            } else {
                @SuppressLint("DefaultLocale")
                String formatStr = count[3] + "秒";
                setTimeText(formatStr);
            }
        }
        // At zero the timer is cancelled and the text saved by startCountDown comes back;
        // setEnabled(true) also clears any pause.
        if (countTime <= 0) {
            onStop();
            this.setText(value_brfore_count_down);
            this.setEnabled(true);
        } else
            this.setEnabled(false);
    }


    /**
     * 倒计时改变的通知
     */
    @SuppressLint("HandlerLeak")
    final Handler AutoScroolHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == AUTO_HANDLER_WHAT) {
                notifyDataChanged();
            }
        }
    };

    protected class AutoTimerTask extends TimerTask {
        @Override
        public void run() {
            if (isCanRun) {
                // While paused, the timer keeps firing but posts nothing, so the count freezes. A
                // count below zero, as from a past timestamp in setTimeUnix, posts no ticks at
                // all.
                if (countTime >= 0) {
                    Message timeingMessage = new Message();
                    timeingMessage.what = AUTO_HANDLER_WHAT;
                    AutoScroolHandler.sendMessage(timeingMessage);
                }
            }
        }
    }

    public void onDestroy() {
        onStop();
    }

    public void onPause() {
        isCanRun = false;
    }

    public void onResume() {
        isCanRun = true;
    }

    /**
     * Cancels both the timer and its task and clears the pause, so the next startCountDown can
     * schedule a fresh timer.
     */
    public void onStop() {
        isRuning = false;
        isCanRun = true;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (autoTimerTask != null) {
            autoTimerTask.cancel();
            autoTimerTask = null;
        }
    }

    /**
     * 设置改变的步长
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            isCanRun = true;
        }
    }

    public void setOnTimeChangedListener(OnCountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    /**
     * 设定时间
     *
     * @param time 时间
     */
    public void setTime(int time) {
        this.totalTime = time;
        this.countTime = this.totalTime;
    }

    public void setTimeText(CharSequence time) {
        setText(String.format(formatText, time));
    }

    public void setTimeUnix(int timeUnix) {
        // Converts a target Unix time in seconds into the seconds left from now; a past time gives
        // a negative total.
        this.totalTime = (timeUnix - (new Date().getTime() / 1000));
        this.countTime = this.totalTime;
    }

    /**
     * 设置相关为0 时的描述文字
     * @param value_brfore_count_down 需要设置的条件,一般默认为原文字，比如：立即抢购，立即购买等等
     */
    public void setValueBrforeCountDown(String value_brfore_count_down){
        this.value_brfore_count_down=value_brfore_count_down;
    }
    public void startCountDown() {
        startCountDown(0);
    }

    /**
     * 倒计时开始。
     * @param starNum 开始的时间
     */
    public void startCountDown(int starNum) {
        // The label is saved only when none is stored yet, so later runs restore the first saved
        // text rather than the current one.
        value_brfore_count_down=TextUtils.isEmpty(value_brfore_count_down)? getText().toString():value_brfore_count_down;
        if (isRuning)
            onStop();

        this.countTime = this.totalTime;
        // A paused view that is not running does not start, because onStop above clears the pause
        // only when a run was already active. starNum is the delay in seconds before the first
        // tick.
        if (!isRuning && isCanRun) {
            isRuning = true;
            mTimer = new Timer(true);
            autoTimerTask = new AutoTimerTask();
            mTimer.schedule(autoTimerTask, starNum * 1000, duration * 1000);
            setEnabled(false);
        }
    }

    public void setTimeUnix(long current) {
        this.totalTime = (current - (new Date().getTime() / 1000));
        this.countTime = this.totalTime;
    }



    /**
     * formatText needs one %s, which receives the composed time text on each tick.
     */
    public void setTimeUnix(long date, String formatText) {
        this.formatText = formatText;
        setTimeUnix(date);
    }
}
