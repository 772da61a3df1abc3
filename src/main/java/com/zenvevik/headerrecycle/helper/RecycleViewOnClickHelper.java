/*
 * Turns raw touch events on a RecyclerView into item-level single-tap, long-press and double-tap
 * callbacks. Touches reach onInterceptTouchEvent, which records the RecyclerView and feeds each
 * event to a lazily created gesture detector, with this object as the detector's listener. The
 * tap, long-press and double-tap callbacks find the child view under the touch point, take its
 * holder and adapter position, and call one listener. The combined AllClickListener, when present,
 * is called instead of the separate per-gesture listener. No event is ever consumed, so the list
 * keeps scrolling and clicking as usual.
 */
package com.zenvevik.headerrecycle.helper;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public class RecycleViewOnClickHelper implements
        RecyclerView.OnItemTouchListener,
        GestureDetector.OnGestureListener,
        GestureDetector.OnDoubleTapListener {
    /**
     * Latest RecyclerView seen by onInterceptTouchEvent; the gesture callbacks do nothing until it
     * is set.
     */
    private RecyclerView recyclerView;
    /**
     * Created on the first intercepted event using that RecyclerView's context, then reused for
     * every later event.
     */
    private GestureDetectorCompat gestureDetector;
    private OnItemSingleTapListener singleTapListener;
    private OnItemLongPressListener longPressListener;
    private OnItemDoubleTapListener doubleTapListener;
    /**
     * When set, this listener is called instead of any of the three single-purpose listeners
     * above.
     */
    private AllClickListener clickListener;

    public interface OnItemSingleTapListener {
        /**
         * @param event  item view
         * @param pos    position of item
         * @param holder holder of position
         */
        boolean onItemSingleTap(@NonNull View event, int pos, @NonNull RecyclerView.ViewHolder holder);
    }

    public interface OnItemDoubleTapListener {
        /**
         * @param event  item view
         * @param pos    position of item
         * @param holder holder of position
         */
        boolean onItemDoubleTap(@NonNull View event, int pos, @NonNull RecyclerView.ViewHolder holder);
    }

    public interface OnItemLongPressListener {
        void onItemLongPress(@NonNull View event, int pos, @NonNull RecyclerView.ViewHolder holder);
    }

    /**
     * 点击回调
     */
    public interface AllClickListener extends OnItemSingleTapListener,
            OnItemLongPressListener,
            OnItemDoubleTapListener {
    }

    /**
     * 将 MotionEvent 交给 手势检测，不拦截
     */
    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // The RecyclerView is stored again on every event so the gesture callbacks, which receive
        // only a MotionEvent, can look up the item under the finger.
        recyclerView = rv;
        if (gestureDetector == null) {
            gestureDetector = new GestureDetectorCompat(rv.getContext(), this);
        }
        gestureDetector.onTouchEvent(e);
        // Returning false leaves every event to the RecyclerView, so detection happens only by
        // observing the stream.
        return false;
    }

    /**
     * 在通过 onInterceptTouchEvent 拦截事件 处理 事件时 ，对onTouchEvent 的回调
     */
    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public boolean onDown(@NonNull MotionEvent event) {
        // The detector keeps tracking the gesture even though this returns false, because it is
        // fed directly rather than relying on this value.
        return false;
    }

    @Override
    public void onShowPress(@NonNull MotionEvent event) {
        // do nothing
    }

    /**
     * 单击 或者 NO_DOUBLE CLICK
     */
    @Override
    public boolean onSingleTapUp(@NonNull MotionEvent event) {
        if (recyclerView != null) {
            // Touches on empty space between or beyond items find no child and produce no
            // callback.
            View found = recyclerView.findChildViewUnder(event.getX(), event.getY());
            if (found == null) {
                return false;
            }
            ViewHolder holder = recyclerView.getChildViewHolder(found);
            // The adapter position may be RecyclerView.NO_POSITION for a view that is being
            // removed; it is passed on as is.
            int position = recyclerView.getChildAdapterPosition(found);
            if (holder != null) {
                if (clickListener != null) {
                    // The listener's boolean result is ignored; this method returns false in every
                    // case.
                    clickListener.onItemSingleTap(found, position, holder);
                } else if (singleTapListener != null) {
                    singleTapListener.onItemSingleTap(found, position, holder);
                }
            }
        }
        // The gesture detector reports this on release of the first tap, before a double tap can
        // be known, so a double tap also produces one single-tap callback first.
        return false;
    }

    /**
     * 滑动事件
     *
     * @param e1        第一个事件 点击事件
     * @param e2        当前事件
     * @param distanceX x轴上 变化量
     * @param distanceY y轴上 变化量
     */
    @Override
    public boolean onScroll(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(@NonNull MotionEvent event) {
        if (recyclerView != null) {
            View found = recyclerView.findChildViewUnder(event.getX(), event.getY());
            if (found == null) {
                return;
            }
            ViewHolder holder = recyclerView.getChildViewHolder(found);
            int position = recyclerView.getChildAdapterPosition(found);
            if (holder != null) {
                if (clickListener != null) {
                    // Same lookup as a single tap, applied at the point where the press was held.
                    clickListener.onItemLongPress(found, position, holder);
                } else if (longPressListener != null) {
                    longPressListener.onItemLongPress(found, position, holder);
                }
            }
        }
    }

    @Override
    public boolean onFling(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    /**
     * 双击回调
     */
    @Override
    public boolean onDoubleTap(@NonNull MotionEvent event) {
        if (recyclerView != null) {
            View found = recyclerView.findChildViewUnder(event.getX(), event.getY());
            if (found == null) {
                return false;
            }
            ViewHolder holder = recyclerView.getChildViewHolder(found);
            int position = recyclerView.getChildAdapterPosition(found);
            if (holder != null) {
                if (clickListener != null) {
                    // Called on the second tap's down event, after the single-tap callback from
                    // the first tap.
                    clickListener.onItemDoubleTap(found, position, holder);
                } else if (doubleTapListener != null) {
                    doubleTapListener.onItemDoubleTap(found, position, holder);
                }
            }
        }
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        return false;
    }
}
