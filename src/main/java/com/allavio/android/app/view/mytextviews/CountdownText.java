/*
 * A TextView that counts down whole seconds on a daemon java.util.Timer. setTime stores the start
 * value, and start or startTimer schedules a CountdownTask built around this view. tick lowers
 * remainingSeconds by one, then either passes it to an OnTimeChangedListener or writes the
 * DateParser result as the text. stopTimer, also reached through destroy, cancels both the timer
 * and the task so that a later startTimer can build fresh ones.
 */
package com.allavio.android.app.view.mytextviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import com.allavio.android.app.util.time.DateParser;

import java.util.Timer;

/**
 * 显示倒计时的 通用View
 * 增加回调处理，当需要，但不需要马上刷新界面的时候领他自己处理
 * 用法和注意事项 ：
 * 布局文件中包含:
 *         <com.allavio.android.app.view.mytextviews.CountdownText
 *         android:id="@+id/goodsdetail_time_value"
 *         android:layout_width="wrap_content"
 *         android:layout_height="wrap_content"
 *         android:textColor="@color/app_main_color_red"
 *         android:textSize="14sp" >
 *         </com.allavio.android.app.view.mytextviews.CountdownText>
 * 代码：
 *     <code>
 *      //需要显示时间的TextView
 *      CountdownText text;
 *      //需要显示的时间
 *      int time=0;
 *      OnTimeChangedListener timeChangedListener;
 *      //时间变化时调用的方法
 *      text.setOnTimeChangedListener(timeChangedListener);
 *      text.setTime(time);
 *      text.start();
 *     </code>
 */
public class CountdownText extends TextView {
    /**
     * Starting value kept for getTime; the copy that ticks down is remainingSeconds.
     */
    private int time =0;
    int remainingSeconds = 0;
    /**
     * Period in seconds between task runs; it is read only when the task is scheduled.
     */
    private int duration =1;
    private boolean running = false;
    boolean ready = true;
    private Timer timer = null;
    private CountdownTask task = null;
    private final int flag;

    private OnTimeChangedListener timeChangedListener;

    /**
     * 初始化视图 留给子类用的调用方法
     * @param context
     */
    public void initView(Context context){

    }

    public void stopTimer() {
        this.running = false;
        this.ready = true;// ready for timer again
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }

    }

    public void startTimer(int delay) {
        //有计时器工作就停止，否则会出现两个计时器同时刷新，时间刷新的速度变快
        if (this.running) {
            stopTimer();
        }
        if (!this.running && this.ready) // 没有正常显示，就显示
        {
            this.running = true;
            // The true argument makes the timer thread a daemon, so it does not keep the process
            // alive.
            timer = new Timer(true);
            task = new CountdownTask(this);
            // Seconds are converted to milliseconds, so delay 0 with duration 1 runs the task at
            // once and then every 1000 ms. A negative delay, or a duration of 0 or less, makes
            // Timer.schedule throw IllegalArgumentException.
            timer.schedule(task, delay * 1000, duration*1000);
        }
    }

    public CountdownText(Context context) {
        super(context);
        flag = 2;
        handler = new CountdownHandler(this);
        initView(context);
    }
    public CountdownText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        flag = 2;
        handler = new CountdownHandler(this);
        initView(context);
    }
    public CountdownText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        flag = 2;
        handler = new CountdownHandler(this);
        initView(context);
    }

    public void start(){
        startTimer(0);
    }

    /*处理计时器自动计时中显示的信息,
    * 需要显示的时间信息可以再次封装类
    * 组成一个显示的结构
    * */
    @SuppressLint("HandlerLeak")
    final Handler handler;

    public void tick() {
        // The decrement happens before reporting, so after setTime(10) the first tick reports 9.
        remainingSeconds--;

        // With a listener set, the text is not changed here, and the listener decides what to
        // show.
        if(this.timeChangedListener!=null){
            this.timeChangedListener.onTimeChanged(this,remainingSeconds);
        }else{
            String times[]=DateParser.parse(remainingSeconds);
            this.setText(times[0]+""+times[1]+""+times[2]+""+times[3]+"");
        }
    }
    public void destroy() {
        stopTimer();
    }

    /*=================属性设置=======================*/
    public int getTime() {
        return time;
    }

    /**
     * A new duration takes effect only at the next startTimer, since a running schedule keeps its
     * period.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * 设置时间修改的处理类
     * 处理的方法官友爱你己处理，就不改变这里的时间属性
     * @param timeChangedListener
     */
    public void setOnTimeChangedListener(OnTimeChangedListener timeChangedListener) {
        this.timeChangedListener = timeChangedListener;
    }

    public void setTime(int time) {
        this.time = time;
        // Resets the countdown as well, and a running timer carries on from the new value.
        this.remainingSeconds = time;
    }
}
