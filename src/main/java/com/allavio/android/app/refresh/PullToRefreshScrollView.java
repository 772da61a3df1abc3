/*
 * Pull-to-refresh container around a ScrollView. After inflation it moves the layout's own
 * children into the ScrollView. It reports a pull as ready at the top when the scroll offset is
 * zero, and at the end when the content's bottom is in view.
 */
package com.allavio.android.app.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 包裹 ScrollView 的下拉刷新；布局里写在本控件下的子控件放进 ScrollView
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context);
        scrollView.setId(android.R.id.content);
        return scrollView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 从布局加进来的子控件排在头部、内容、底部之后，移进 ScrollView
        while (getChildCount() > 3) {
            View child = getChildAt(3);
            removeViewAt(3);
            getRefreshableView().addView(child);
        }
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ScrollView scrollView = getRefreshableView();
        View content = scrollView.getChildAt(0);
        // Example: content 1000 px tall in a 600 px view is ready from scrollY 400; with no
        // content it is always ready.
        return content == null || scrollView.getScrollY() >= content.getHeight() - scrollView.getHeight();
    }
}
