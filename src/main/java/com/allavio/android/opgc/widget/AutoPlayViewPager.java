/*
 * Turns a ViewPager into a looping carousel whose adapter is expected to hold one extra padding
 * page at each end around totalItem real pages. A reflected scroller stretches each page change to
 * one second, and a repeating task moves to the next page every delayTime milliseconds.
 * onPageScrolled reports the real position to a listener and snaps from a padding page back onto
 * the real one it mirrors. setAutoPlay must come before startAutoPlay.
 */
package com.allavio.android.opgc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.WeakHandler;

import java.lang.reflect.Field;

/**
 * 自定义viewPager实现跑马灯自动滚动
 */
public class AutoPlayViewPager extends ViewPager implements ViewPager.OnPageChangeListener {

    /**
     * 是否自动轮播，默认不自动轮播
     */
    private boolean isAutoPlay = false;
    /**
     * 设定需要自动轮播的总item数
     */
    private int totalItem;

    private WeakHandler handler;

    private int currentItem = 0;

    private int delayTime = 5000;


    public AutoPlayViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAutoPlayScroller();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public int getCurrentItem() {
        return super.getCurrentItem();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // Records the page after the one being scrolled, so the next run of task advances by one:
        // settled on page 2, task next moves to 3.
        currentItem = position + 1;

        //调用回调
        if (autoPlayViewPagerListener != null) {
            int mPosition = position % totalItem;       //累计往滑动一次后，getCurrentItem会一直+1，所以此处取余
            // With totalItem 3, position 3 and padding page 0 both report 3, and padding page 4
            // reports 1, the real pages they mirror; the modulo needs totalItem set to a nonzero
            // value before a listener receives scrolls.
            if (mPosition == 0) {
                mPosition = totalItem;
            }
            autoPlayViewPagerListener.obtainCurrentPosition(mPosition);        //callback
        }

        //处理需要轮播的场景，首尾各有一个假item，滑到假item时无动画跳到对应的真实item，实现无限轮播
        if (positionOffset == 0) {
            // With totalItem 3 the pages are 0 to 4: landing on 4 jumps to 1 and landing on 0
            // jumps to 3, and waiting for a zero offset keeps the jump from cutting into a scroll
            // in progress.
            if (position == (totalItem + 1)) {
                setCurrentItem(1, false);
            }
            if (position == 0) {
                setCurrentItem(totalItem, false);
            }
        }
    }

    public AutoPlayViewPager(Context context) {
        super(context);
        setAutoPlayScroller();
    }

    /**
     * Stores only the flag and the count; nothing scrolls until startAutoPlay is called.
     */
    public void setAutoPlay(boolean autoPlay, int itemSize) {
        isAutoPlay = autoPlay;
        setTotalItem(itemSize);
    }

    public class AutoPlayScroller extends Scroller {

        public AutoPlayScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignores the requested duration, so each startScroll call, whether from a swipe
            // release or from task, animates for 1000 ms with deceleration.
            super.startScroll(startX, startY, dx, dy, 1000);
        }
    }

    public void setAutoPlayScroller() {
        try {
            Field mScroller = null;
            // Swaps ViewPager's private mScroller for AutoPlayScroller through reflection; if the
            // field cannot be found or set, the exception is printed and the stock scroller stays.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(this, new AutoPlayScroller(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            // Checked again on each run, so turning auto-play off or setting a zero item count
            // ends the chain at its next tick instead of posting it again.
            if (totalItem > 0 && isAutoPlay) {
                setCurrentItem(currentItem);

                handler.postDelayed(task, delayTime);
            }
        }
    };

    public void startAutoPlay() {
        if (isAutoPlay && totalItem != 0) {
            // The handler is created lazily here, and task is posted only from this method or from
            // itself, so task never runs with a null handler.
            if (handler == null) {
                handler = new WeakHandler();
            }
            // Clearing any pending run first keeps repeated startAutoPlay calls from stacking
            // several chains that would each advance the page on every tick.
            handler.removeCallbacks(task);
            handler.postDelayed(task, delayTime);
        }
    }

    private AutoPlayViewPagerListener autoPlayViewPagerListener;

    public void setAutoPlayViewPagerListener(AutoPlayViewPagerListener autoPlayViewPagerListener) {
        this.autoPlayViewPagerListener = autoPlayViewPagerListener;
    }

    /**
     * 设置item总数
     * @param totalItem
     */
    public void setTotalItem(int totalItem) {
        this.totalItem = totalItem;
    }

    public interface AutoPlayViewPagerListener {

        void obtainCurrentPosition(int position);
    }
}
