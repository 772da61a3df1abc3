/*
 * A ViewPager that pages on a timer and wraps at both ends. It expects the adapter to hold
 * totalItem real pages plus one copy at each end. onPageScrolled records the next index in
 * currentItem and, once a scroll settles on an end copy, jumps without animation to the matching
 * real page; the task reads that index, moves there and reschedules itself on the WeakHandler.
 * setAutoPlay must set the flag and count before startAutoPlay, and a scroller injected at
 * construction makes each page change last one second.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.WeakHandler;

import java.lang.reflect.Field;

public class AutoPlayViewPager extends ViewPager implements ViewPager.OnPageChangeListener {

     private WeakHandler handler = new WeakHandler();
     private boolean isAutoPlay = false;
     private int currentItem = 0;
     /**
      * Milliseconds between automatic page changes.
      */
     private int delayTime = 5000;
     private AutoPlayViewPagerListener autoPlayViewPagerListener;
     private int totalItem;
     /**
      * Each run moves to the page after the last scrolled one and posts itself again. It stops
      * rescheduling once isAutoPlay is false or totalItem is 0.
      */
     private final Runnable task = new Runnable() {
          @Override
          public void run() {
               if (totalItem > 0) {
                    if (isAutoPlay) {
                         AutoPlayViewPager.this.setCurrentItem(currentItem);
                         AutoPlayViewPager.this.handler.postDelayed(task, delayTime);
                    }
               }
          }
     };

     public AutoPlayViewPager(Context context) {
          super(context);
          setAutoPlayScroller();
     }

     public AutoPlayViewPager(Context context, AttributeSet attrs) {
          super(context, attrs);
          setAutoPlayScroller();
     }

     /**
      * 获取到当前下标
      *
      * @return
      */
     @Override
     public int getCurrentItem() {
          return super.getCurrentItem();
     }

     /**
      * 支持wrap_content，按子布局的最高高度测量
      *
      * @param widthMeasureSpec
      * @param heightMeasureSpec
      */
     @Override
     protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
          int maxChildHeight = 0;
          int childCount = getChildCount();
          //循环查看子布局，返回最高高度
          for (int i = 0; i < childCount; i++) {
               View view = getChildAt(i);
               // Children are measured with unspecified height so each reports its natural height;
               // with no children the pager gets height 0.
               view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
               int childHeight = view.getMeasuredHeight();
               if (childHeight > maxChildHeight) {
                    maxChildHeight = childHeight;
               }
          }
          heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY);
          super.onMeasure(widthMeasureSpec, heightMeasureSpec);

     }

     @Override
     public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
          super.onPageScrolled(position, positionOffset, positionOffsetPixels);
          // Stores the page after the visible one, so the next timer tick advances by exactly one.
          currentItem = position + 1;
          if (autoPlayViewPagerListener != null) {
               // Maps a raw page to a 1-based real position: with totalItem 3, page 3 gives 3,
               // page 4 gives 1 and page 0 gives 3. totalItem must be nonzero once a listener is
               // set, since it is the divisor.
               int current = position % totalItem != 0 ? position % totalItem : totalItem;
               autoPlayViewPagerListener.obtainCurrentPosition(current);
          }
          if (positionOffset == 0) {
               // With totalItem 3, settling on page 4 jumps to page 1, and settling on page 0
               // jumps to page 3.
               if (position == totalItem + 1) {
                    setCurrentItem(1, false);
               }
               if (position == 0) {
                    setCurrentItem(totalItem, false);
               }
          }
     }

     @Override
     public void onPageScrollStateChanged(int i) {

     }

     @Override
     public void onPageSelected(int i) {

     }

     /***
      * 滚动速度控制类，固定滚动时长为1000毫秒
      */
     public class AutoPlayScroller extends Scroller {
          public AutoPlayScroller(Context context) {
               super(context, new DecelerateInterpolator());
          }

          @Override
          public void startScroll(int startX, int startY, int dx, int dy, int duration) {
               // The requested duration is ignored, so every scroll started through this scroller
               // takes 1000 ms.
               super.startScroll(startX, startY, dx, dy, 1000);
          }
     }

     /***
      * 配置更改为自动播放的Scroller
      */
     public void setAutoPlayScroller() {
          try {
               // Reflection swaps ViewPager's private scroller; if that fails, the trace is
               // printed and the default scroller stays in use.
               Field field = ViewPager.class.getDeclaredField("mScroller");
               field.setAccessible(true);
               field.set(this, new AutoPlayScroller(getContext()));
          } catch (Exception e) {
               e.printStackTrace();
          }
     }

     /***
      * 监听器接口
      */
     public interface AutoPlayViewPagerListener {
          void obtainCurrentPosition(int position);
     }

     /**
      * 获取当前位置监听改变
      *
      * @param autoPlayViewPagerListener
      */
     public void setAutoPlayViewPagerListener(AutoPlayViewPagerListener autoPlayViewPagerListener) {
          this.autoPlayViewPagerListener = autoPlayViewPagerListener;
     }

     /**
      * 设置我所能承载的数据数量
      *
      * @param totalItem
      */
     public void setTotalItem(int totalItem) {
          this.totalItem = totalItem;
     }

     /**
      * 设置是否自动播放
      *
      * @param autoPlay
      * @param totalItem
      */
     public void setAutoPlay(boolean autoPlay, int totalItem) {
          this.isAutoPlay = autoPlay;
          setTotalItem(totalItem);
     }

     /**
      * 启动轮播
      */
     public void startAutoPlay() {
          if (isAutoPlay && totalItem != 0) {
               // Removing the pending task first keeps repeated calls from stacking several
               // timers.
               handler.removeCallbacks(task);
               handler.postDelayed(task, delayTime);
          }
     }
}
