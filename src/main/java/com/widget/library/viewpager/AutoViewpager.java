/*
 * A ViewPager that can loop through its pages and advance them on a timer. With a
 * LoopViewPagerAdapter of n real pages it uses n + 2 positions. When scrolling settles on position
 * 0, the page change listener jumps without animation to the last real page; at position n + 1 it
 * jumps to the first. A daemon Timer task fires every duration seconds and posts message 2 to a
 * Handler, which advances one page on the handler's thread. Ticks are skipped while the user
 * touches the pager, when auto scrolling is off, or when realCount equals loopCount.
 */
package com.widget.library.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.widget.library.viewpager.util.LoopViewPagerAdapter;

import java.util.Timer;
import java.util.TimerTask;

public class AutoViewpager extends ViewPager {

    /**
     * 定时器
     */
    private final Timer timer = new Timer(true);

    /**
     * 真实数量
     */
    public int realCount = 1;
    /**
     * 循环数量
     */
    public int loopCount = 1;
    /**
     * 是否计时
     */
    protected boolean isScheduled = false;
    /**
     * 是否自动滚动
     */
    protected boolean autoScrollEnable = true;
    /**
     * 是否按住（按住时暂停自动播放）
     */
    protected boolean isTouching = false;
    /**
     * 滑动时间间隔
     */
    protected int duration = 5;

    /**
     * Bound to the thread that constructs the view, so handleMessage runs there even though the
     * Timer thread sends the messages.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //自动播放消息，定位到下一个位置
                case 2:
                    setCurrentPositionToNextPosition();
                    break;
            }
        }
    };
    /**
     * A cancelled TimerTask cannot be scheduled again, so startAutoScrollDelayed creates a new one
     * each time it starts.
     */
    private AutoScrollTask scrollTask;

    public AutoViewpager(Context context) {
        super(context);
        initViews();
    }

    public AutoViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * realCount equals loopCount for plain adapters and for a one-page loop adapter, so only a
     * loop adapter with two or more pages scrolls on its own.
     */
    public final boolean canAutoScroll() {
        return realCount != loopCount && autoScrollEnable && !isTouching;
    }

    public void startAutoScroll() {
        startAutoScrollDelayed(0);

    }

    /**
     * Both delay and duration are in seconds. Example: a delay of 0 with a duration of 5 waits 5
     * s, then ticks every 5 s. isScheduled keeps a second task from stacking on the first.
     */
    public void startAutoScrollDelayed(int delay) {
        if (!isScheduled && canAutoScroll()) {
            int delayTime = delay > 0 ? delay : duration;
            isScheduled = true;
            scrollTask = new AutoScrollTask();
            timer.schedule(scrollTask, delayTime * 1000, duration * 1000);
        }
    }

    public final int getDuration() {
        return duration;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing isScheduled lets onAttachedToWindow start a new task after reattaching.
        // Removing message 2 drops advances that are already queued.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        timer.purge();
        isScheduled = false;
        handler.removeMessages(2);
        super.onDetachedFromWindow();
    }

    protected void initViews() {
        isScheduled = false;
        super.addOnPageChangeListener(pageChangeListener);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only records isTouching. The running task keeps firing, but canAutoScroll makes it send
        // nothing until the finger lifts.
        int eventAction = event.getAction();
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                //按下的时候停止自动播放
                isTouching = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //松开的时候自动播放
                isTouching = false;
                break;
            case MotionEvent.ACTION_POINTER_UP:

                //松开的时候自动播放
                isTouching = false;
                break;
            case MotionEvent.ACTION_MOVE:
                //滑动的时候停止自动播放
                isTouching = true;

                break;
            default:
                isTouching = false;
                break;
        }
        return super.onTouchEvent(event);
    }

    //设置适配器
    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);

        if (adapter != null) {

            if (adapter instanceof LoopViewPagerAdapter) {
                int realCount = ((LoopViewPagerAdapter) adapter).getRealSize();
                if (realCount > 0) {
                    this.realCount = realCount;
                    // 如果只有一张图片，就不循环显示
                    this.loopCount = (realCount == 1) ? realCount : realCount + 2;
                }
                //设置当前位置
                setCurrentItem(1);
                //开始自动播放
                startAutoScroll();
            } else {
                // With equal counts, canAutoScroll returns false, so plain adapters never scroll
                // on their own.
                this.realCount = adapter.getCount();
                this.loopCount = adapter.getCount();

            }
        }


    }

    public void setAutoScrollEnable(boolean autoScrollEnable) {
        this.autoScrollEnable = autoScrollEnable;

    }

    /**
     * This can step onto an end position. The idle handler below then wraps it to the matching
     * real page.
     */
    public final void setCurrentPositionToNextPosition() {
        this.setCurrentItem(this.getCurrentItem() + 1);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * pagerListener监听
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int i) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {
            switch (i) {
                //空闲状态(没有触摸)
                case ViewPager.SCROLL_STATE_IDLE:
                    if (realCount > 1) {
                        int index = getCurrentItem();
                        // Example with a loopCount of 5: settling on 4 jumps to 1, settling on 0
                        // jumps to 3, and positions 1 to 3 are left alone.
                        if (index == (loopCount - 1)) {
                            setCurrentItem(1, false);
                        } else if (index == 0) {
                            setCurrentItem(loopCount - 2, false);
                        }
                    }

                    break;

            }
        }
    };


    /**
     * 自动播放的定时任务
     */
    private final class AutoScrollTask extends TimerTask {

        @Override
        public void run() {

            // Checked on every tick, so touching or disabling the pager pauses advances without
            // cancelling the task.
            if (canAutoScroll()) {
                //发送自动播放消息
                Message message = new Message();
                message.what = 2;
                handler.sendMessage(message);
            }
        }
    }
}
