/*
 * Vertical picker that draws a list of strings and treats the row nearest the centre as current. A
 * drag moves a float scroll position. On release a Scroller flings it, and computeScroll then runs
 * a short scroll to line up on the nearest row before reporting the stop. The flinging and
 * settling flags carry this two-stage sequence between frames. setDataList, moveTo and ACTION_DOWN
 * stop the Scroller and clear both flags before changing position.
 */
package com.widget.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚动选择器：当前项居中加深显示，拖动/惯性滑动后停在最近的一项
 */
public class EasyPickerView extends View {

    public interface OnScrollChangedListener {
        /** 滚动中居中项变化 */
        void onScrollChanged(int curIndex);

        /** 滚动停止，停在 curIndex */
        void onScrollFinished(int curIndex);
    }

    /**
     * Rows the default height holds. It also sets the fade distance in onDraw.
     */
    private static final int VISIBLE_COUNT = 3;

    /**
     * Holds its own list of items. setDataList refills it, so later changes to the caller's list
     * are not seen.
     */
    private final List<String> dataList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    /**
     * Row pitch in pixels: 44dp converted with the display density.
     */
    private final float itemHeight;
    private final float textSize;
    private final int textColor = Color.parseColor("#999999");
    private final int selectedColor = Color.parseColor("#333333");

    private VelocityTracker velocityTracker;
    private OnScrollChangedListener onScrollChangedListener;
    /** 内容滚动位置（px），第 i 项居中时为 i * itemHeight */
    private float scrollPos = 0;
    private float lastY;
    /**
     * Index of the centred row, kept in 0..size-1 by updateCurIndex, and 0 when empty.
     */
    private int curIndex = 0;
    /**
     * True while the short snap scroll started after a fling runs. computeScroll then pins the
     * exact position and reports the stop.
     */
    private boolean settling = false;
    /**
     * True from finger release until the fling ends. It tells computeScroll to snap afterwards.
     */
    private boolean flinging = false;

    public EasyPickerView(Context context) {
        this(context, null);
    }

    public EasyPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Stops any running motion before swapping items, so a pending fling cannot move through the
     * new list. The position resets to the first row without an onScrollChanged call. A null list
     * leaves the picker empty.
     */
    public void setDataList(List<String> list) {
        scroller.forceFinished(true);
        settling = false;
        flinging = false;
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        curIndex = 0;
        scrollPos = 0;
        requestLayout();
        invalidate();
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    public int getCurIndex() {
        return curIndex;
    }

    /** 直接停在第 index 项（超出范围取最近的一项） */
    public void moveTo(int index) {
        if (dataList.isEmpty()) {
            return;
        }
        scroller.forceFinished(true);
        settling = false;
        flinging = false;
        scrollPos = clampIndex(index) * itemHeight;
        updateCurIndex();
        invalidate();
    }

    /**
     * Clamps to 0..size-1. On an empty list size-1 is -1, so the result is 0.
     */
    private int clampIndex(int index) {
        return Math.max(0, Math.min(index, dataList.size() - 1));
    }

    /**
     * Scroll position that centres the last row; 0 for zero or one item.
     */
    private float maxScroll() {
        return Math.max(0, dataList.size() - 1) * itemHeight;
    }

    /**
     * Picks the row nearest the centre by rounding. With 44px rows, scrollPos 65 gives 1.48, so
     * row 1; 67 gives 1.52, so row 2. The listener fires only on a change, so a drag within one
     * row stays quiet.
     */
    private void updateCurIndex() {
        int index = clampIndex(Math.round(scrollPos / itemHeight));
        if (index != curIndex) {
            curIndex = index;
            if (onScrollChangedListener != null) {
                onScrollChangedListener.onScrollChanged(curIndex);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for three rows of height, such as 132px with 44px rows. An AT_MOST spec can reduce
        // this and an EXACTLY spec replaces it. Width comes from the parent's spec.
        int height = resolveSize((int) (itemHeight * VISIBLE_COUNT), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataList.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Shift from a row's centre to the text baseline, so the glyphs sit vertically centred on
        // y.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        // Draws only rows that can reach the view, plus one extra on each side. The clamps keep
        // the range inside the list.
        int first = Math.max(0, (int) ((scrollPos - centerY) / itemHeight) - 1);
        int last = Math.min(dataList.size() - 1, (int) ((scrollPos + centerY) / itemHeight) + 1);
        for (int i = first; i <= last; i++) {
            // Screen centre of row i; when scrollPos equals i times itemHeight it lands on
            // centerY.
            float y = centerY + i * itemHeight - scrollPos;
            // Distance from centre as a fraction of the fade distance, which is two row heights
            // for three visible rows, capped at 1.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (VISIBLE_COUNT / 2f + 0.5f)));
            paint.setColor(i == curIndex ? selectedColor : textColor);
            // Alpha falls from 255 at the centre to 76 at the fade distance or beyond. It is set
            // after setColor because setColor replaces the alpha too.
            paint.setAlpha((int) (255 * (1f - distance * 0.7f)));
            canvas.drawText(dataList.get(i), centerX, y + baselineShift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the view does not claim touches.
        if (dataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any fling or snap, so the finger takes over from the current
                // position.
                scroller.forceFinished(true);
                settling = false;
                flinging = false;
                lastY = event.getY();
                // Keeps the parent from taking the gesture, so vertical drags stay with this view.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A downward finger move lowers scrollPos and brings earlier rows to the centre.
                // The result stays within 0..maxScroll.
                scrollPos = Math.max(0, Math.min(maxScroll(), scrollPos - (event.getY() - lastY)));
                lastY = event.getY();
                updateCurIndex();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second. It is negated for the fling because finger motion
                // and scroll position run opposite ways.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                // The tracker is released at the end of each gesture; the next touch obtains a new
                // one.
                velocityTracker.recycle();
                velocityTracker = null;
                // The fling is bounded to 0..maxScroll. flinging is set even with zero velocity,
                // so the snap step follows any release.
                scroller.fling(0, (int) scrollPos, 0, -velocity, 0, 0, 0, (int) maxScroll());
                settling = false;
                flinging = true;
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, its position is copied in and the frame repeats.
        if (scroller.computeScrollOffset()) {
            scrollPos = scroller.getCurrY();
            updateCurIndex();
            invalidate();
            return;
        }
        // Centre of the current row, where every fling or snap ends.
        float target = curIndex * itemHeight;
        if (flinging) {
            flinging = false;
            if (scrollPos != target) {
                // 惯性结束后对齐到最近的一项
                settling = true;
                // The snap lasts 200 ms. Its distance is rounded because Scroller works in whole
                // pixels. Example: scrollPos 130 with 44px rows rounds to row 3, target 132, so it
                // moves 2px.
                scroller.startScroll(0, (int) scrollPos, 0, Math.round(target - scrollPos), 200);
                invalidate();
                return;
            }
            // Already on a row, so the stop is reported at once.
            notifyFinished();
        } else if (settling) {
            settling = false;
            // Replaces the rounded Scroller result with the exact target, so no fraction is left
            // over.
            scrollPos = target;
            invalidate();
            notifyFinished();
        }
    }

    private void notifyFinished() {
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollFinished(curIndex);
        }
    }
}
