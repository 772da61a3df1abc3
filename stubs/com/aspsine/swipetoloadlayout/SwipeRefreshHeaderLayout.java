// Stand-in for SwipeToLoadLayout (Aspsine, not served): base class of refresh header views.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRefreshHeaderLayout extends FrameLayout implements SwipeTrigger {
    public SwipeRefreshHeaderLayout(Context context) {
        super(context);
    }

    public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onRefresh() {
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onReset() {
    }
}
