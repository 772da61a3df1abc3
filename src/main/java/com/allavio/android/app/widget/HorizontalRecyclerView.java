/*
 * A horizontally scrolling RecyclerView meant to sit inside a parent RecyclerView set with
 * setRecyclerView. dispatchTouchEvent adds up horizontal and vertical finger movement across a
 * gesture and tells the parent whether it may intercept. The parent is blocked from the first
 * touch and while horizontal movement leads, and released when vertical movement leads or the
 * gesture ends. onInterceptTouchEvent and onTouchEvent catch IllegalArgumentException from the
 * base class, print it and report the event as not handled. setSystemDivider adds or removes a
 * DividerItemDecoration.
 */
package com.allavio.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DividerItemDecoration;

public class HorizontalRecyclerView extends RecyclerView {
    public HorizontalRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Protected so subclasses can change the setup. Every constructor calls it to give the list a
     * non-reversed horizontal LinearLayoutManager.
     */
    protected void init(Context context) {
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        try {
            // If the base class throws IllegalArgumentException, the trace is printed and false is
            // returned, so this view does not take the gesture from its children.
            return super.onInterceptTouchEvent(e);
        } catch (IllegalArgumentException e2) {
            e2.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e2) {
            e2.printStackTrace();
            return false;
        }
    }
    /**
     * The parent whose interception is switched on and off. While it is null, touches are
     * dispatched with no coordination.
     */
    public RecyclerView parentRecyclerView;

    private ItemDecoration itemDecoration;

    /**
     * lastX/lastY hold the previous touch point. totalDx/totalDy add up absolute movement since
     * the last ACTION_DOWN.
     */
    private float lastX = 0;
    private float lastY = 0;
    private float totalDx = 0;
    private float totalDy = 0;

    public void setRecyclerView(RecyclerView recyclerView) {
        parentRecyclerView = recyclerView;
    }

    /**
     * Each true call adds a new decoration and overwrites the stored reference. After two true
     * calls, a false call removes only the latest one.
     */
    public void setSystemDivider(boolean has) {
        if (has) {
            itemDecoration = new DividerItemDecoration(getContext(), 1);
            this.addItemDecoration(itemDecoration);
        } else if (null != itemDecoration) {
            this.removeItemDecoration(itemDecoration);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Totals reset for each gesture. The parent is blocked right away so it cannot
                // claim the touch before the direction is known.
                totalDx = totalDy = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                if (null != parentRecyclerView) {
                    parentRecyclerView.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getX();
                float currentY = ev.getY();
                // Absolute steps are summed, so back-and-forth motion still counts. Example: steps
                // (+10, +2) then (-8, +3) give totalDx 18 and totalDy 5, so horizontal leads and
                // the parent stays blocked.
                totalDx += Math.abs(currentX - lastX);
                totalDy += Math.abs(currentY - lastY);

                lastX = currentX;
                lastY = currentY;
                //判断用户是否左右滑动
                if (totalDx > totalDy) {
                    if (null != parentRecyclerView) {
                        parentRecyclerView.requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    if (null != parentRecyclerView) {
                        parentRecyclerView.requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // When the gesture ends or is cancelled, the parent may intercept again.
                if (null != parentRecyclerView) {
                    parentRecyclerView.requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        // Dispatch always continues normally; this method only changes what the parent may do.
        return super.dispatchTouchEvent(ev);
    }

}
