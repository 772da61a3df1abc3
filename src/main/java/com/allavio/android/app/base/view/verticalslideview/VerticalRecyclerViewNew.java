/*
 * Decides, on each touch, whether this vertical list keeps the gesture or lets its parent take it
 * over, so the list can sit inside another scrolling container. Every dispatch first records the
 * last visible adapter position from whichever supported layout manager is attached. On the down
 * event it stores the touch point and blocks parent interception. On each move it compares the
 * move against that stored point and toggles the parent's interception permission. The event is
 * always passed on to the normal dispatch afterwards.
 */
package com.allavio.android.app.base.view.verticalslideview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.widget.library.recyclerview.MyRecyclerView;

public class VerticalRecyclerViewNew extends MyRecyclerView{

    public VerticalRecyclerViewNew(Context context) {
        this(context, null);
    }

    public VerticalRecyclerViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalRecyclerViewNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Set only on ACTION_DOWN and never on move, so every move delta is measured from where the
     * finger first touched.
     */
    private float lastTouchX;
    private float lastTouchY;

    /**
     * Span-sized buffers for StaggeredGridLayoutManager, allocated on the first dispatch and
     * reused for every later event.
     */
    private int[] lastVisiblePositions;
    private int lastVisiblePosition;
    private int[] firstVisiblePositions;


    /**
     * Scans the whole array, including the seed element; a span array always has at least one
     * entry, so index 0 exists. Example: {4, 9, 7} gives 9.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value >= max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Same scan with a strict comparison. Example: {4, 9, 7} gives 4.
     */
    private int findMin(int[] firstPositions) {
        int min = firstPositions[0];
        for (int value : firstPositions) {
            if (value < min) {
                min = value;
            }
        }
        return min;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();

        if (layoutManager == null) {
            throw new RuntimeException(
                    "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
        }

        // GridLayoutManager extends LinearLayoutManager, so it would also match the next branch,
        // which does the same work. A layout manager of any other type leaves lastVisiblePosition
        // at its previous value, which starts at 0.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();
            gridLayoutManager.findFirstVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
            linearLayoutManager.findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            if (lastVisiblePositions == null) {
                lastVisiblePositions = new int[staggeredGridLayoutManager.getSpanCount()];
                firstVisiblePositions = new int[staggeredGridLayoutManager.getSpanCount()];
            }
            staggeredGridLayoutManager.findLastVisibleItemPositions(lastVisiblePositions);
            staggeredGridLayoutManager.findFirstVisibleItemPositions(firstVisiblePositions);
            // In a staggered grid, each span reports its own last visible item, and the largest
            // one counts as the list's last visible position.
            lastVisiblePosition = findMax(lastVisiblePositions);
            findMin(firstVisiblePositions);
        }

        // True means the parent may intercept; it is passed inverted to
        // requestDisallowInterceptTouchEvent.
        boolean intercept = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                // Blocks parent interception at the start of each gesture, so the first moves
                // reach this list.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float currentY = event.getY();
                float xMove = currentX - lastTouchX;
                float yMove = currentY - lastTouchY;
                // Horizontal moves, and upward moves once the list is scrolled to its end, go to the parent
                if (Math.abs(yMove) < Math.abs(xMove)) {
                    intercept = true;
                } else {
                    // A positive yMove means the finger moved down the screen, so this list keeps
                    // the gesture.
                    if (yMove > 0) {
                        intercept = false;
                    } else {
                        int visibleItemCount = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        // Example: with 20 items and last visible position 19, 19 >= 19, so the
                        // list counts as at its bottom.
                        boolean isBottom = (lastVisiblePosition >= totalItemCount - 1);
                        // True only when the last attached child exists and its bottom edge is no
                        // lower than this view's height. Example: with height 1000, a bottom of
                        // 1000 passes and 1001 fails.
                        boolean hasAddData = !(getChildAt(getChildCount() - 1) == null || getChildAt(getChildCount() - 1).getBottom() > getHeight());
                        // The child count check keeps an empty list from handing the gesture to
                        // its parent.
                        if ((visibleItemCount > 0 && isBottom && hasAddData)) {
                            intercept = true;
                        } else {
                            intercept = false;
                        }
                    }
                }
                getParent().requestDisallowInterceptTouchEvent(!intercept);
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        // The interception decision only changes the parent's permission; this view still handles
        // every event through the normal dispatch.
        return super.dispatchTouchEvent(event);
    }

}
