/*
 * Dot indicator drawn on a canvas for a ViewPager. setUpWidthViewPager reads the page count and
 * the current page once, then listens for page selection to move the highlight. onMeasure takes
 * its height from the dot radius and spacing, and onDraw centres a row of dots horizontally.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 轮播圆点指示器：每页一个点，当前页高亮
 */
public class BannerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int count;
    private int selected;

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // 3 dp radius and 6 dp gap; at density 2 that is 6 px and 12 px.
        radius = 3 * density;
        spacing = 6 * density;
    }

    public void setUpWidthViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        // The count is captured at call time, so the adapter must be set first; later changes to
        // the page count are not picked up here.
        count = adapter == null ? 0 : adapter.getCount();
        selected = viewPager.getCurrentItem();
        // Each call adds another listener to the pager.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected = position;
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, at density 2 the height is 6 * 2 + 12 = 24 px plus the vertical padding.
        int height = (int) (radius * 2 + spacing) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Zero or one page draws nothing.
        if (count <= 1) {
            return;
        }
        // Row width is count * 2r + (count - 1) * gap. With 3 dots at density 2 that is 36 + 24 =
        // 60 px, and the first centre sits at (width - 60) / 2 + 6.
        float total = count * radius * 2 + (count - 1) * spacing;
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // Only the dot whose index equals the selected page gets the highlight colour.
            paint.setColor(i == selected ? Color.parseColor("#FF4F5B") : Color.parseColor("#CCCCCC"));
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + spacing;
        }
    }
}
