// Stand-in for StickyNavLayout (com.gxz.library, not served): a top view that scrolls away until the tab bar sticks above the pager.
package com.gxz.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ViewCompat;

public class StickyNavLayout extends LinearLayout implements NestedScrollingParent {
    public interface OnStickStateChangeListener {
        void isStick(boolean isStick);

        /** 0 = top view fully shown, 1 = tab bar stuck at the top. */
        void scrollPercent(float percent);
    }

    private View topView;
    private View navView;
    private View contentView;
    private int topViewHeight;
    private boolean stuck;
    private OnStickStateChangeListener listener;
    private final int touchSlop;
    private float lastY;
    private boolean dragging;

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnStickStateChangeListener(OnStickStateChangeListener listener) {
        this.listener = listener;
    }

    /** Measures the top view again, e.g. after its content was loaded. */
    public void updateTopViews() {
        requestLayout();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        topView = child("id_stickynavlayout_topview", 0);
        navView = child("id_stickynavlayout_indicator", 1);
        contentView = child("id_stickynavlayout_viewpager", 2);
    }

    /** The child with the given id name, else the child at the given index. */
    private View child(String idName, int index) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View v = id != 0 ? findViewById(id) : null;
        if (v != null && v.getParent() == this) {
            return v;
        }
        return index < getChildCount() ? getChildAt(index) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (contentView == null) {
            return;
        }
        // The top view takes its whole height (it scrolls away), the pager the whole height below the tab bar.
        if (topView != null && topView != contentView) {
            measureChild(topView, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        int navHeight = navView != null && navView != contentView ? navView.getMeasuredHeight() : 0;
        int contentHeight = Math.max(0, getMeasuredHeight() - navHeight);
        contentView.getLayoutParams().height = contentHeight;
        contentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        topViewHeight = topView != null && topView != contentView ? topView.getMeasuredHeight() : 0;
        if (getScrollY() > topViewHeight) {
            scrollTo(0, topViewHeight);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        y = Math.max(0, Math.min(y, topViewHeight));
        super.scrollTo(x, y);
    }

    /** Its content reaches below its height by the top view's, so it can scroll (canScrollVertically) while the top view shows. */
    @Override
    protected int computeVerticalScrollRange() {
        return getHeight() + topViewHeight;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener == null) {
            return;
        }
        listener.scrollPercent(topViewHeight == 0 ? 0f : t / (float) topViewHeight);
        boolean nowStuck = topViewHeight > 0 && t >= topViewHeight;
        if (nowStuck != stuck) {
            stuck = nowStuck;
            listener.isStick(stuck);
        }
    }

    // ---- nested scrolling from the pager's lists ----

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        boolean hideTop = dy > 0 && getScrollY() < topViewHeight;
        boolean showTop = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideTop || showTop) {
            int before = getScrollY();
            scrollBy(0, dy);
            consumed[1] = getScrollY() - before;
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // A fling from the lists jumps to the end at once, and a released drag stops where it is;
        // the library's layout carries flings on with a scroller.
        if (velocityY > 0 && getScrollY() < topViewHeight) {
            scrollTo(0, topViewHeight);
            return true;
        }
        if (velocityY < 0 && getScrollY() > 0 && !target.canScrollVertically(-1)) {
            scrollTo(0, 0);
            return true;
        }
        return false;
    }

    // ---- dragging on the top view and the tab bar ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                boolean onHeader = ev.getY() + getScrollY() < topViewHeight + (navView != null ? navView.getHeight() : 0);
                if (Math.abs(dy) > touchSlop && onHeader) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(0, (int) (lastY - ev.getY()));
                lastY = ev.getY();
                return true;
            default:
                dragging = false;
                return true;
        }
    }
}
