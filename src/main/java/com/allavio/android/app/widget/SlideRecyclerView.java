/*
 * A RecyclerView whose rows can be dragged left to reveal a row's second child, then snap fully
 * open or closed. On ACTION_DOWN, onInterceptTouchEvent finds the touched row, closes any other
 * open row, and takes maxScrollX from the width of the second child. It claims the gesture once
 * motion is clearly horizontal. After that, onTouchEvent scrolls the row with the finger and, on
 * release, starts a Scroller animation that computeScroll plays frame by frame. The layout manager
 * must be a LinearLayoutManager, and swipeable rows must be ViewGroups.
 */
package com.allavio.android.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SlideRecyclerView extends RecyclerView {

    private Scroller scroller;
    private ViewGroup currentItemView;
    /**
     * Adapter position of the row under the last ACTION_DOWN, or -1 when no row was hit.
     */
    private int touchedPosition = -1;
    /**
     * Width of the touched row's second child. It is -1 when the row does not have exactly two
     * children, which turns off horizontal scrolling for that row.
     */
    private int maxScrollX = -1;

    private float downX, downY, lastX;
    private int touchSlop;
    private Rect childHitRect;
    /**
     * Set when onInterceptTouchEvent claims a gesture and cleared on ACTION_UP or ACTION_CANCEL in
     * onTouchEvent.
     */
    private boolean isSwiping;
    private VelocityTracker velocityTracker;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    /**
     * The tracker is created on first use and fed each event, so velocities cover the whole
     * gesture.
     */
    private void addVelocityTracker(MotionEvent e) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);
    }

    /**
     * Returns the tracker to the pool and drops the reference, so the next addVelocityTracker
     * obtains a fresh one.
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    //复位
    public void resetScroll() {
        // Only acts on the row touched most recently; rows touched before it were closed when the
        // next row was touched.
        if (currentItemView != null) {
            if (currentItemView.getScrollX() != 0) {
                currentItemView.scrollTo(0, 0);
            }
        }
    }

    //根据触摸点查找对应位置的子View下标
    public int findChildPositionAt(int x, int y) {
        if (getLayoutManager() == null) {
            return -1;
        }
        // A child's adapter position is the first visible position plus its child index, which
        // assumes children are laid out in adapter order from that item.
        int firstVisibleItemPosition = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        // One Rect is kept and reused across calls instead of being allocated for each touch.
        Rect childRect = childHitRect;
        if (childRect == null) {
            childRect = new Rect();
            childHitRect = childRect;
        }
        // Children are checked last to first, so a child drawn on top wins where hit rectangles
        // overlap. Returns -1 if no visible child contains the point.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(childRect);
                if (childRect.contains(x, y)) {
                    return firstVisibleItemPosition + i;
                }
            }
        }
        return -1;
    }


    @Override
    public void computeScroll() {
        // While the animation runs, each frame applies the Scroller's current offset and
        // invalidates to ask for the next frame.
        if (scroller.computeScrollOffset()) {
            currentItemView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();

        addVelocityTracker(e);

        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running open or close animation where it is.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = lastX = x;
                downY = y;
                touchedPosition = findChildPositionAt(x, y);
                if (touchedPosition != -1) {
                    View oldView = currentItemView;
                    // Converts the adapter position back to a child index with the same
                    // first-visible offset used in findChildPositionAt.
                    currentItemView = (ViewGroup) getChildAt(touchedPosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
                    if (oldView != null && currentItemView != oldView) {
                        if (oldView.getScrollX() != 0) {
                            oldView.scrollTo(0, 0);
                        }
                    }
                    // Only a row with exactly two children can be swiped, and the reveal distance
                    // is the second child's width.
                    if (currentItemView.getChildCount() == 2) {
                        maxScrollX = currentItemView.getChildAt(1).getWidth();
                    } else {
                        maxScrollX = -1;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Velocities are in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity();
                float yVelocity = velocityTracker.getYVelocity();
                // Either a fast horizontal fling (over 600 px/s and faster than vertical) or a
                // drag past the touch slop that is mostly horizontal claims the gesture. After
                // that, the rest of the gesture goes to onTouchEvent.
                if (Math.abs(xVelocity) > 600 && Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    isSwiping = true;
                    return true;
                }
                if (Math.abs(x - downX) >= touchSlop && Math.abs(x - downX) > Math.abs(y - downY)) {
                    isSwiping = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                recycleVelocityTracker();
                break;
        }
        // Otherwise the usual RecyclerView interception applies, such as vertical list scrolling.
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // If no swipe was claimed or no row was hit, the current row is closed and the event is
        // treated as an ordinary list scroll.
        if (!isSwiping || touchedPosition == -1) {
            resetScroll();
            recycleVelocityTracker();
            return super.onTouchEvent(e);
        }

        float x = e.getX();

        addVelocityTracker(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (maxScrollX == -1) {
                    break;
                }
                // dx is positive when the finger moves left, which opens the row. A step is
                // applied only if the result stays in (0, maxScrollX]. A step that would cross
                // either bound is skipped, but lastX still advances.
                float dx = lastX - x;
                if (currentItemView.getScrollX() + dx <= maxScrollX && currentItemView.getScrollX() + dx > 0) {
                    currentItemView.scrollBy((int) dx, 0);
                }
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (maxScrollX != -1) {
                    int scrollX = currentItemView.getScrollX();
                    velocityTracker.computeCurrentVelocity(1000);
                    // A negative x velocity is a leftward fling, which opens the row fully; a
                    // rightward fling closes it. Otherwise the row snaps open if at least half is
                    // revealed. Example: with maxScrollX 200 and a slow release at scrollX 120,
                    // 120 >= 100, so the row animates 80 px to 200 over 1000 ms.
                    if (velocityTracker.getXVelocity() < -600) {
                        scroller.startScroll(scrollX, 0, maxScrollX - scrollX, 0, 1000);
                    } else if (velocityTracker.getXVelocity() >= 600) {
                        scroller.startScroll(scrollX, 0, -scrollX, 0, 1000);
                    } else if (scrollX >= maxScrollX / 2) {
                        scroller.startScroll(scrollX, 0, maxScrollX - scrollX, 0, 1000);
                    } else {
                        scroller.startScroll(scrollX, 0, -scrollX, 0, 1000);
                    }
                    invalidate();
                }
                // Gesture state is cleared here so the next ACTION_DOWN starts fresh.
                maxScrollX = -1;
                isSwiping = false;
                touchedPosition = -1;
                recycleVelocityTracker();
                break;
        }
        // Every event is consumed while a swipe is active, so the list itself does not scroll.
        return true;
    }
}
