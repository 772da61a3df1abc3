/*
 * Stacks its first two children vertically and scrolls between them. Scroll Y of 0 shows the first
 * page, and secondPageScrollY (the first page's height minus headHeight) shows the second. Touch
 * interception starts a drag only when the current page cannot scroll further in the finger's
 * direction. On release, a Scroller animates to whichever page the drag distance selects, and
 * computeScroll drives that animation. Once the scroller is idle, onScrollEnd updates
 * firstPageShowing, notifies the page listener and runs any pending goTop callback.
 */
package com.allavio.android.app.base.view.verticalslideview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 上下两页的容器：第一页滑到底后继续上拉进入第二页（图文详情），第二页在顶部下拉回到第一页
 */
public class VerticalSlide extends ViewGroup {

    /**
     * Animation length of smoothTo, in milliseconds.
     */
    private static final int DURATION = 400;

    private final Scroller scroller;
    private final int touchSlop;
    private final Rect hitRect = new Rect();
    private PageShowListener onShowPageListener;
    /**
     * Callback waiting for the scroll to reach 0; a new goTop call replaces it.
     */
    private OnGoTopListener pendingGoTop;
    /**
     * Pixels of the second page hidden under a title bar; the second page's scroll position stops
     * this much short of the first page's height.
     */
    private int headHeight;
    /**
     * Changes only in onScrollEnd once a page is reached, never during a drag.
     */
    private boolean firstPageShowing = true;
    private float downY;
    private float lastY;
    private boolean dragging;
    /**
     * Set when a touch stops a running animation, so that a tap without a drag can resume toward
     * abortedFinalY.
     */
    private boolean scrollAborted;
    private int abortedFinalY;

    public VerticalSlide(Context context) {
        this(context, null);
    }

    public VerticalSlide(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalSlide(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnShowPageListener(PageShowListener listener) {
        this.onShowPageListener = listener;
    }

    /**
     * 第二页顶部被标题栏遮住的高度
     */
    public void setHeadHeight(int headHeight) {
        this.headHeight = headHeight;
        // While the second page is showing, the view jumps to the new end position without
        // animating.
        if (!firstPageShowing) {
            scrollTo(0, secondPageScrollY());
        }
    }

    public boolean isFirstPageShowing() {
        return firstPageShowing;
    }

    /**
     * 回到第一页，到达后回调
     */
    public void goTop(OnGoTopListener listener) {
        // Already at the top, the callback runs immediately instead of waiting for an animation.
        if (firstPageShowing && getScrollY() == 0) {
            if (listener != null) {
                listener.goTop();
            }
            return;
        }
        pendingGoTop = listener;
        smoothTo(0);
    }

    /**
     * 进入第二页
     */
    public void goDown() {
        smoothTo(secondPageScrollY());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each child is measured against this container's specs, and the first child's height
        // decides where the second page starts.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        // Children after the second are not laid out.
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            child.layout(0, top, r - l, top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
    }

    private int secondPageScrollY() {
        View first = getChildAt(0);
        // A 2000px first page with headHeight 150 gives 1850; the result is never negative.
        return first == null ? 0 : Math.max(0, first.getMeasuredHeight() - headHeight);
    }

    private void smoothTo(int y) {
        int dy = y - getScrollY();
        // Starts from the current position, so a call during an animation retargets it.
        scroller.startScroll(0, getScrollY(), 0, dy, DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // computeScroll runs while drawing, and postInvalidate keeps frames coming until the
        // scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        } else if (!dragging) {
            onScrollEnd();
        }
    }

    private void onScrollEnd() {
        int y = getScrollY();
        if (y == 0 && !firstPageShowing) {
            firstPageShowing = true;
            if (onShowPageListener != null) {
                onShowPageListener.onShowLastPage();
            }
        } else if (y != 0 && y == secondPageScrollY() && firstPageShowing) {
            firstPageShowing = false;
            if (onShowPageListener != null) {
                onShowPageListener.onShowNextPage();
            }
        }
        // The pending listener is cleared before it runs, so a goTop call made from inside it can
        // store a new one.
        if (y == 0 && pendingGoTop != null) {
            OnGoTopListener listener = pendingGoTop;
            pendingGoTop = null;
            listener.goTop();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                scrollAborted = false;
                // Stops a running animation so the finger controls the position, and saves its
                // target in case no drag follows.
                if (!scroller.isFinished()) {
                    abortedFinalY = scroller.getFinalY();
                    scrollAborted = true;
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A touch that never became a drag resumes the stopped animation.
                if (!dragging) {
                    resumeAbortedScroll();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop) {
                    View page = getChildAt(firstPageShowing ? 0 : 1);
                    int x = (int) ev.getX();
                    // Adding the scroll turns the touch point into content coordinates that match
                    // the children's layout positions.
                    int y = (int) ev.getY() + getScrollY();
                    // On the first page, a finger moving up (dy < 0) when the page cannot scroll
                    // further down starts a drag. On the second page, a finger moving down when it
                    // cannot scroll further up does the same. Returning true then routes later
                    // events to onTouchEvent.
                    if (firstPageShowing && dy < 0 && page != null && !canScroll(page, 1, x, y)) {
                        dragging = true;
                    } else if (!firstPageShowing && dy > 0 && page != null && !canScroll(page, -1, x, y)) {
                        dragging = true;
                    }
                    // Once past the slop, lastY moves to the current point, so a drag starts from
                    // here without a jump.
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
                // Claims the gesture when no child took the down event, so later moves arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // A finger moving up gives a positive difference and scrolls toward the second
                    // page; the result is clamped between the two page positions.
                    int next = (int) (getScrollY() + (lastY - ev.getY()));
                    scrollTo(0, Math.max(0, Math.min(secondPageScrollY(), next)));
                    lastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    float moved = downY - ev.getY();
                    // A height of 1200 gives 200: on the first page, dragging up 250 goes to the
                    // second page, while 150 springs back.
                    int threshold = getHeight() / 6;
                    if (firstPageShowing) {
                        smoothTo(moved > threshold ? secondPageScrollY() : 0);
                    } else {
                        smoothTo(-moved > threshold ? 0 : secondPageScrollY());
                    }
                } else {
                    resumeAbortedScroll();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void resumeAbortedScroll() {
        if (scrollAborted) {
            scrollAborted = false;
            smoothTo(abortedFinalY);
        }
    }

    /**
     * Reports whether the view, or any visible child under (x, y) at any depth, can scroll in that
     * direction. The point is converted into each child's coordinate space along the way.
     */
    private boolean canScroll(View view, int direction, int x, int y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int cx = x - view.getLeft() + view.getScrollX();
            int cy = y - view.getTop() + view.getScrollY();
            // Searches from the last child, the one drawn on top.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                child.getHitRect(hitRect);
                if (hitRect.contains(cx, cy) && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 页面切换回调
     */
    public interface PageShowListener {
        void onShowNextPage();

        void onShowLastPage();
    }

    /**
     * Carries the same callbacks as PageShowListener under another name.
     */
    public interface OnShowPageListener extends PageShowListener {
    }

    public interface OnGoTopListener {
        void goTop();
    }
}
