// Stand-in for RollViewPager (Jude95, not served): auto-playing pager with a page hint at the bottom.
package com.jude.rollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;

public class RollPagerView extends RelativeLayout {
    private final ViewPager viewPager;
    private final FrameLayout hintContainer;
    /**
     * Starts null in this stub, so no page indicator shows until setHintView is called; the
     * library's RollPagerView sets up a dot indicator by default.
     */
    private HintView hintView;
    private int delay;
    private boolean paused;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable play = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (!paused && delay > 0 && adapter != null && adapter.getCount() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next >= adapter.getCount() ? 0 : next, true);
                handler.postDelayed(this, delay);
            }
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        hintContainer = new FrameLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(hintContainer, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) {
                    int real = realCount();
                    hintView.setCurrent(real > 0 ? position % real : 0);
                }
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        int real = realCount();
        if (adapter instanceof LoopPagerAdapter && real > 1) {
            viewPager.setCurrentItem(adapter.getCount() / 2 / real * real, false);
        }
        initHint();
        restart();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setHintView(HintView hintView) {
        hintContainer.removeAllViews();
        this.hintView = hintView;
        if (hintView instanceof View) {
            hintContainer.addView((View) hintView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        initHint();
    }

    public void setHintPadding(int left, int top, int right, int bottom) {
        hintContainer.setPadding(left, top, right, bottom);
    }

    /** Milliseconds between automatic page turns; 0 or less turns auto play off. */
    public void setPlayDelay(int delay) {
        this.delay = delay;
        restart();
    }

    /** Stops auto play. */
    public void pause() {
        // Nothing in this stub ever clears paused, so after this call auto play never comes back,
        // not through setPlayDelay, setAdapter or a touch; the library's RollPagerView has
        // resume() to start it again.
        paused = true;
        handler.removeCallbacks(play);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(play);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restart();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(play);
        super.onDetachedFromWindow();
    }

    private void restart() {
        handler.removeCallbacks(play);
        if (!paused && delay > 0) {
            handler.postDelayed(play, delay);
        }
    }

    private int realCount() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter instanceof LoopPagerAdapter) {
            return ((LoopPagerAdapter) adapter).getRealCount();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    private void initHint() {
        if (hintView != null && viewPager.getAdapter() != null) {
            int real = realCount();
            hintView.initView(real, Gravity.CENTER);
            hintView.setCurrent(real > 0 ? viewPager.getCurrentItem() % real : 0);
        }
    }
}
