/*
 * Pairs a NavigaView indicator with a WrapContentHeightViewPager, which getViewPager returns as an
 * AutoViewpager, and switches its auto scrolling off at setup. onPageSelected maps looped
 * positions to real page indices and checks that entry in the indicator. setCheckIcon hands an
 * icon array on to the indicator.
 */
package com.widget.library.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.widget.library.R;
import com.widget.library.image.NavigaView;
import com.widget.library.viewpager.util.LoopViewPagerAdapter;

public class WrapContentNavigaViewPager extends LinearLayout implements ViewPager.OnPageChangeListener {
    private WrapContentHeightViewPager viewPager;
    private NavigaView navigaView;

    public WrapContentNavigaViewPager(Context context) {
        super(context);
        initView(context);
    }

    public WrapContentNavigaViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WrapContentNavigaViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_viewpager_wrapcontent_naviga_layout, this, true);
        this.viewPager = this.findViewById(R.id.wrapContentHeightViewPager);
        this.viewPager.addOnPageChangeListener(this);
        // Turned off before attachment, so neither onAttachedToWindow nor setAdapter schedules the
        // timer. Pages move only when swiped.
        this.viewPager.setAutoScrollEnable(false);
        this.navigaView = this.findViewById(R.id.AutoViewPagerNavigaView);
    }

    public final NavigaView getNavigaView() {
        return this.navigaView;
    }
    public final AutoViewpager getViewPager() {
        return this.viewPager;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Example with two real pages and a loopCount of 4: position 3 maps to 1 and checks entry
        // 0, and position 0 maps to 2 and checks entry 1.
        if (this.viewPager != null && this.viewPager.realCount > 1) {
            if (position == (this.viewPager.loopCount - 1)) {
                position = 1;
            } else if (position == 0) {
                position = this.viewPager.loopCount - 2;
            }
            this.navigaView.setChecked(position - 1);
        } else {
            this.navigaView.setChecked(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public final void setAdapter(LoopViewPagerAdapter adapter) {
        if (this.viewPager != null && adapter != null) {
            // Sized first because the pager's setAdapter selects item 1, which can call
            // onPageSelected here before the indicator knows its size otherwise.
            this.navigaView.setSize(adapter.getRealSize());
            this.viewPager.setAdapter(adapter);
        }
    }

    /**
     * The height is in pixels. Values of zero or less leave the current layout params in place.
     */
    public void setHeight(int height) {
        if (this.viewPager != null && height > 0) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
            this.viewPager.setLayoutParams(params);
        }
    }

    /**
     * Passes the array straight to the indicator's setCheckIcos, with no null or length check
     * here.
     */
    public void setCheckIcon(int[] checkIco) {
        this.navigaView.setCheckIcos(checkIco);
    }
}
