/*
 * A ViewPager that can turn pages on a timer and reports a page number as it scrolls. Its
 * constructors swap ViewPager's private scroller through reflection, so page changes made in code
 * animate over a fixed 1000 ms. Each onPageScrolled call stores position + 1 in currentItem and
 * passes it to the listener. The timer runnable wraps that value modulo totalItem, moves to that
 * page and reposts itself every 5000 ms. startAutoPlay posts nothing until setAutoPlay has turned
 * autoPlay on with a non-zero total.
 */
package com.allavio.android.app.base.widget.auto;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.WeakHandler;

import java.lang.reflect.Field;

public class AutoPlayViewPager2 extends ViewPager implements ViewPager.OnPageChangeListener {

    /**
     * Handler from the banner library that schedules autoPlayRunnable; startAutoPlay and the
     * runnable share it.
     */
    private WeakHandler timer=new WeakHandler();
    //是否自动轮播
    private boolean autoPlay=false;
    //当前显示，默认为第一页
    private int currentItem=0;
    //总item
    private int totalItem;
    //轮播的时间间隔
    private int interval=5000;
    private AutoPlayPositionListener positionListener;

    //设置ViewPager的滑动时间
    public class FixedDurationScroller extends Scroller {
        public FixedDurationScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The duration passed in is ignored, so every scroll started through this scroller
            // lasts 1000 ms whatever the pager asks for.
            super.startScroll(startX, startY, dx, dy,1000);
        }
    }

    public AutoPlayViewPager2(Context context) {
        super(context);
        setAutoPlayScroller();
    }

    public AutoPlayViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAutoPlayScroller();
    }

    @Override
    public int getCurrentItem(){
        return super.getCurrentItem();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position,positionOffset,positionOffsetPixels);
        //0以 7张个图片例,索引为 0,1,2,3,4,5,6
        currentItem = position + 1;
        if (positionListener != null) {
            positionListener.obtainCurrentPosition(currentItem);
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    public void setAutoPlay(boolean autoPlay, int total) {
        this.autoPlay = autoPlay;
        setTotalItem(total);
    }

    public void setAutoPlayScroller(){
        try {
            Field mField;
            mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            FixedDurationScroller mScroller = new FixedDurationScroller(getContext());
            // If the field lookup or set fails, the stack trace is printed and the pager keeps its
            // default scroller and timing.
            mField.set(this, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAutoPlayViewPagerListener(AutoPlayPositionListener listener) {
        this.positionListener = listener;
    }

    public void setTotalItem(int totalItem) {
        this.totalItem = totalItem;
    }

    public void startAutoPlay() {
        if (autoPlay && this.totalItem != 0) {
            // Removing the runnable before posting means repeated calls restart the delay instead
            // of queuing several loops.
            timer.removeCallbacks(autoPlayRunnable);
            timer.postDelayed(autoPlayRunnable,interval);
        }
    }

    private final Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            if (totalItem > 0 && autoPlay) {
                // The wrap turns the one-past-last value from onPageScrolled back to 0. With 7
                // pages, 7 % 7 = 0 jumps to the first page without animation, while 3 % 7 = 3
                // scrolls there with animation.
                currentItem = currentItem % (totalItem);
                // Don't make animation when turn to first item.
                if (currentItem == 0) {
                    setCurrentItem(currentItem, false);
                    timer.postDelayed(autoPlayRunnable, interval);
                } else {
                    setCurrentItem(currentItem);
                    timer.postDelayed(autoPlayRunnable, interval);
                }
            }
        }
    };

    public interface AutoPlayPositionListener {
        void obtainCurrentPosition(int position);
    }

}
