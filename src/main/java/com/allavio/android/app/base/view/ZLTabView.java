/*
 * Shows one equal-width text tab per ViewPager page, titled from the adapter's page titles.
 * setViewPager moves the page listener from the old pager to the new one and rebuilds the tabs
 * from the adapter's count at that moment. A later change to that count needs another call. A tap
 * sets the pager's current item, and onPageSelected then restyles the tabs, so the highlight
 * follows both taps and swipes.
 */
package com.allavio.android.app.base.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 与 ViewPager 联动的文字标签栏：每页一个等宽标签（标题取自 PagerAdapter.getPageTitle），点击切页，选中页标签高亮加粗
 */
public class ZLTabView extends LinearLayout implements ViewPager.OnPageChangeListener {

    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_SELECTED = Color.parseColor("#333333");

    private ViewPager viewPager;
    /**
     * Stored so that tabs created later use the gravity already set.
     */
    private int textGravity = Gravity.CENTER;

    public ZLTabView(Context context) {
        this(context, null);
    }

    public ZLTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTextGravity(int gravity) {
        textGravity = gravity;
        // Every child is cast to TextView, so this view must hold only the tabs it creates.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setGravity(gravity);
        }
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        // Old tabs are removed even when the new pager is null or has no adapter, which leaves the
        // bar empty.
        removeAllViews();
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        pager.addOnPageChangeListener(this);
        PagerAdapter adapter = pager.getAdapter();
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setGravity(textGravity);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field, so the tap goes to whichever pager is set when the click
                    // happens.
                    viewPager.setCurrentItem(position);
                }
            });
            addView(tab, new LayoutParams(0, height, 1));
        }
        // Styles the starting page directly, because no page-selected event is sent for it here.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            // Fake bold is set on the paint instead of swapping the typeface; invalidate makes the
            // change show.
            tab.getPaint().setFakeBoldText(selected);
            tab.invalidate();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
