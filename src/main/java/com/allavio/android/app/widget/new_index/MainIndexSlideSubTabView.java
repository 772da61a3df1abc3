/*
 * A horizontally scrolling tab strip. Tab views are added to one horizontal LinearLayout child,
 * and selectTab scrolls the strip toward the chosen tab. lastIndex holds the previous selection
 * and steers the scroll offset; callers can read or override it.
 */
package com.allavio.android.app.widget.new_index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class MainIndexSlideSubTabView extends HorizontalScrollView {
    private Context context;
    private LinearLayout tabContainer;

    public MainIndexSlideSubTabView(Context context) {
        this(context, null);
    }

    public MainIndexSlideSubTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainIndexSlideSubTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initContainer();
    }

    private int currentIndex = 0;
    private int lastIndex = 0;

    /**
     * HorizontalScrollView takes a single direct child, so all tabs go into this container and not
     * into the scroll view itself.
     */
    private void initContainer() {
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tabContainer.setLayoutParams(params);
        addView(tabContainer);
    }

    /**
     * When moving left (lastIndex > current), the target tab's own width is left visible before
     * it; otherwise the previous tab's width is subtracted. For example, a tab at left 300 with a
     * previous tab 100 wide scrolls to 200. Both child indexes must exist.
     */
    private void scrollToTab(int current) {

        int scrollX;
        if (lastIndex > current) {

            scrollX = tabContainer.getChildAt(current).getLeft() - tabContainer.getChildAt(current).getWidth();
        } else {
            scrollX = tabContainer.getChildAt(current).getLeft() - tabContainer.getChildAt(lastIndex).getWidth();
        }
        smoothScrollTo(scrollX, 0);
    }

    public void addTab(View title) {
        tabContainer.addView(title);
        invalidate();
    }

    /**
     * lastIndex is updated only after the scroll, because scrollToTab compares against the
     * previous selection.
     */
    public void selectTab(int position) {
        currentIndex = position;
        scrollToTab(position);
        lastIndex = currentIndex;
    }

    /**
     * Only the tab views are removed; currentIndex and lastIndex keep their values until
     * setLastIndex or selectTab changes them.
     */
    public void clearTabs() {
        tabContainer.removeAllViews();
    }

    public int getLastIndex() {
        return lastIndex;
    }

    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }
}
