/*
 * Indicator line drawn under pager tabs. The navigator supplies each tab's position data. On every
 * scroll step, onPageScrolled interpolates the line between the current tab and the next by the
 * scroll offset and stores the result in lineRect, which onDraw paints as a rounded rectangle
 * along the bottom of the view. The mode picks the span taken from each tab: the whole tab, its
 * content, or a fixed width centred on it. Setters do not redraw, so new values show on the next
 * scroll update or draw.
 */
package com.allavio.android.app.base.widget.magic_indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * 标签下的指示线，线的矩形、画笔和圆角对子类开放以便自定义绘制
 */
public class LinePagerIndicatorEx extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    /**
     * One of the MODE_ constants; any other value falls back to the full tab span.
     */
    private int mode = MODE_MATCH_EDGE;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    /**
     * The constructor sets defaults of 3 dp for the height and 10 dp for the width; the width is
     * used only in MODE_EXACTLY.
     */
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    /**
     * Null until the navigator provides data; onPageScrolled does nothing while it is null or
     * empty.
     */
    private List<PositionData> positionDataList;

    public LinePagerIndicatorEx(Context context) {
        super(context);
        lineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        lineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws whatever lineRect holds; before the first scroll callback the rect is empty, so
        // nothing shows.
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionDataList == null || positionDataList.isEmpty()) {
            return;
        }
        int last = positionDataList.size() - 1;
        // Indexes are clamped, so on the last page current and next are the same tab and the line
        // stays put.
        PositionData current = positionDataList.get(Math.max(0, Math.min(position, last)));
        PositionData next = positionDataList.get(Math.max(0, Math.min(position + 1, last)));
        float[] from = lineSpan(current);
        float[] to = lineSpan(next);
        // The left and right edges use separate interpolators, so the line can stretch and then
        // shrink. With linear interpolators and offset 0.25, moving from span 0..100 to 200..260
        // gives a line covering 50..140.
        lineRect.left = from[0] + (to[0] - from[0]) * startInterpolator.getInterpolation(positionOffset);
        lineRect.right = from[1] + (to[1] - from[1]) * endInterpolator.getInterpolation(positionOffset);
        // The line sits along the bottom edge of the view and is lineHeight tall.
        lineRect.top = getHeight() - lineHeight;
        lineRect.bottom = getHeight();
        invalidate();
    }

    private float[] lineSpan(PositionData data) {
        if (mode == MODE_WRAP_CONTENT) {
            return new float[]{data.mContentLeft, data.mContentRight};
        }
        if (mode == MODE_EXACTLY) {
            // A tab spanning 100..300 with a lineWidth of 30 gives a line from 185 to 215.
            float center = data.mLeft + (data.mRight - data.mLeft) / 2f;
            return new float[]{center - lineWidth / 2, center + lineWidth / 2};
        }
        return new float[]{data.mLeft, data.mRight};
    }

    /**
     * Position comes only from onPageScrolled, so selection and scroll-state changes need no
     * handling.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positionDataList = dataList;
    }

    /**
     * Returns the live rect and paint, so changes made through them affect the next draw.
     */
    public RectF getLineRect() {
        return lineRect;
    }

    public Paint getPaint() {
        return paint;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        // A null argument falls back to a linear interpolator, so onPageScrolled never calls
        // getInterpolation on null.
        this.startInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }
}
