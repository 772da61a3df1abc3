/*
 * Draws a fixed-size scroll indicator for a horizontally scrolling RecyclerView. A full track is
 * drawn with a thumb whose width is the visible fraction of the content and whose position is the
 * scroll fraction. attachRecyclerView sends scroll events to update, which recomputes both
 * fractions from the list's scroll metrics and redraws. The view hides itself when all content
 * fits. Either color can be replaced with a parsable color string.
 */
package com.allavio.android.app.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表下方的滚动条：底色为整条，前景块按列表可见比例与滚动位置移动
 */
public class RecyclerViewSlidingBar extends View {

    private final Paint allPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int barWidth;
    private final int barHeight;
    /**
     * Visible fraction of the content, from 0 to 1; 1 means everything fits.
     */
    private float ratio = 1f;
    /**
     * Scroll progress, from 0 at the start to 1 at the end.
     */
    private float offset = 0f;

    public RecyclerViewSlidingBar(Context context) {
        this(context, null);
    }

    public RecyclerViewSlidingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
        barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        allPaint.setColor(Color.parseColor("#EEEEEE"));
        inPaint.setColor(Color.parseColor("#FF844B"));
    }

    public void setAllPaintColor(String color) {
        allPaint.setColor(parse(color, allPaint.getColor()));
        invalidate();
    }

    public void setInPaintColor(String color) {
        inPaint.setColor(parse(color, inPaint.getColor()));
        invalidate();
    }

    /**
     * An empty or unparsable string keeps the current color instead of throwing.
     */
    private static int parse(String color, int fallback) {
        if (TextUtils.isEmpty(color)) {
            return fallback;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                update(rv);
            }
        });
        // Posted so the first update runs after the list has laid out and reports real scroll
        // metrics.
        recyclerView.post(() -> update(recyclerView));
    }

    private void update(RecyclerView rv) {
        int range = rv.computeHorizontalScrollRange();
        int extent = rv.computeHorizontalScrollExtent();
        int scrolled = rv.computeHorizontalScrollOffset();
        // Range 3000, extent 1000 and scrolled 500 give ratio 1/3 and offset 500 / 2000 = 0.25.
        ratio = range <= 0 ? 1f : Math.min(1f, (float) extent / range);
        offset = range - extent <= 0 ? 0f : (float) scrolled / (range - extent);
        // The bar goes GONE while the content fits; later scroll callbacks still run update and
        // can make it visible again.
        setVisibility(ratio >= 1f ? GONE : VISIBLE);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for the 36dp by 4dp bar size but accepts whatever the parent's specs impose.
        setMeasuredDimension(resolveSize(barWidth, widthMeasureSpec), resolveSize(barHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track keeps its 36dp width and is centred in the view's width. A radius of half the
        // height gives rounded ends.
        float left = (getWidth() - barWidth) / 2f;
        float radius = getHeight() / 2f;
        rect.set(left, 0, left + barWidth, getHeight());
        canvas.drawRoundRect(rect, radius, radius, allPaint);
        float thumb = barWidth * ratio;
        // The thumb slides within the leftover track. With the numbers above, a 12dp thumb sits
        // 24dp × 0.25 = 6dp from the track's left edge.
        float thumbLeft = left + (barWidth - thumb) * offset;
        rect.set(thumbLeft, 0, thumbLeft + thumb, getHeight());
        canvas.drawRoundRect(rect, radius, radius, inPaint);
    }
}
