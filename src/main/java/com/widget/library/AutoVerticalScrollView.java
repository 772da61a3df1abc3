/*
 * Cycles a ViewSwitcher's two child views upward: the class is its own view factory and fixes
 * slide-in and slide-out animations, while one scrollTask calls showNextItem and posts itself
 * again every INTERVAL. The running flag records that startAutoScroll was called, so detaching
 * only stops the timer and reattaching restarts it.
 */
package com.widget.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewSwitcher;

/**
 * 自动上下滚动的切换控件：子类用 makeView() 造出两个轮换的子视图，showNextItem() 填好下一项并 showNext()，
 * startAutoScroll() 开始每隔一段时间自动调用 showNextItem()；新的一项从下方滑入，旧的一项向上滑出
 */
public abstract class AutoVerticalScrollView extends ViewSwitcher implements ViewSwitcher.ViewFactory {
    /**
     * Milliseconds between items; the 500 ms slide fits inside this gap.
     */
    private static final long INTERVAL = 3000;
    private static final long DURATION = 500;

    private boolean running = false;

    /**
     * The first change comes one INTERVAL after starting, not at once.
     */
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            showNextItem();
            postDelayed(this, INTERVAL);
        }
    };

    public AutoVerticalScrollView(Context context) {
        this(context, null);
    }

    public AutoVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory asks makeView for both children at once, so makeView runs inside this
        // constructor, before the subclass's own fields are initialized.
        setFactory(this);
        // Values are fractions of the view's own height: the new item enters from one height
        // below, the old one leaves to one height above.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }

    /**
     * 显示下一项（子类填好 getNextView() 后 showNext()）
     */
    public abstract void showNextItem();

    /**
     * 开始自动滚动（重复调用只保留一个计时）
     */
    public void startAutoScroll() {
        running = true;
        // Without this removal every extra call would add another self-posting task and speed up
        // the scrolling.
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            // Resumes with a full interval after reattaching; running is never reset here, so a
            // started view always resumes.
            removeCallbacks(scrollTask);
            postDelayed(scrollTask, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so showNextItem is not called while the view is off the window.
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
