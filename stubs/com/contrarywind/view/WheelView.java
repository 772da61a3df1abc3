// Stand-in for WheelView (contrarywind, not served): a vertical picker wheel that is dragged and snaps to one item.
package com.contrarywind.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    /** How the two lines around the selected item are drawn. */
    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private boolean cyclic = true;
    private boolean centerLabel = true;
    private boolean alphaGradient;
    private int itemsVisible = 7;
    private float lineSpacingMultiplier = 1.6f;
    private float textSize;
    private int textXOffset;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private String label;

    private final Paint paintOut = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Scroll in pixels relative to currentItem (positive = later items move up). */
    private float scrollOffset;
    private float lastY;
    private ValueAnimator snap;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        paintOut.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        applyPaints();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        if (currentItem >= count()) {
            currentItem = Math.max(0, count() - 1);
        }
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = Math.max(0, Math.min(currentItem, Math.max(0, count() - 1)));
        scrollOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** Whether the label is drawn only next to the selected item (true) or next to every item. */
    public void isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
        invalidate();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    /** Option wheels and date wheels draw the same here. */
    public void setIsOptions(boolean options) {
    }

    public void setItemsVisibleCount(int visibleCount) {
        if (visibleCount % 2 == 0) {
            visibleCount += 1;
        }
        this.itemsVisible = Math.max(3, visibleCount);
        requestLayout();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier > 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
        }
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        if (size > 0) {
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
            applyPaints();
            requestLayout();
        }
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    public void setTypeface(Typeface font) {
        paintOut.setTypeface(font);
        paintCenter.setTypeface(font);
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        applyPaints();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        applyPaints();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        applyPaints();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    private void applyPaints() {
        paintOut.setTextSize(textSize);
        paintOut.setColor(textColorOut);
        paintCenter.setTextSize(textSize * 1.1f);
        paintCenter.setColor(textColorCenter);
        paintDivider.setColor(dividerColor);
        paintDivider.setStrokeWidth(1f);
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return textSize * lineSpacingMultiplier;
    }

    private String text(int index) {
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * itemsVisible) + getPaddingTop() + getPaddingBottom();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) (textSize * 6);
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Items are drawn flat on evenly spaced rows, where the library draws them curved, as on a
     * turning drum.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float cx = getWidth() / 2f + textXOffset;
        float top = centerY - h / 2;
        float bottom = centerY + h / 2;
        // CIRCLE draws the same two short lines as WRAP here, where the library draws a circle
        // round the selected item.
        if (dividerType == DividerType.WRAP || dividerType == DividerType.CIRCLE) {
            float half = Math.min(getWidth() / 2f, textSize * 3);
            canvas.drawLine(getWidth() / 2f - half, top, getWidth() / 2f + half, top, paintDivider);
            canvas.drawLine(getWidth() / 2f - half, bottom, getWidth() / 2f + half, bottom, paintDivider);
        } else {
            canvas.drawLine(0, top, getWidth(), top, paintDivider);
            canvas.drawLine(0, bottom, getWidth(), bottom, paintDivider);
        }
        if (n == 0) {
            return;
        }
        int shift = (int) Math.floor(scrollOffset / h + 0.5f);
        float rest = scrollOffset - shift * h;
        int half = itemsVisible / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + shift + i;
            if (cyclic) {
                index = ((index % n) + n) % n;
            } else if (index < 0 || index >= n) {
                continue;
            }
            float y = centerY + i * h - rest;
            boolean center = i == 0;
            Paint paint = center ? paintCenter : paintOut;
            if (alphaGradient && !center) {
                float distance = Math.abs(y - centerY) / (getHeight() / 2f);
                paint.setAlpha((int) (255 * Math.max(0f, 1f - distance)));
            } else {
                paint.setAlpha(255);
            }
            String s = text(index);
            if (label != null && (!centerLabel || center)) {
                s = s + label;
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(s, cx, y - (fm.ascent + fm.descent) / 2, paint);
        }
        paintOut.setAlpha(255);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (snap != null) {
                    snap.cancel();
                }
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += lastY - event.getY();
                lastY = event.getY();
                clampOffset();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release only snaps to the nearest item, and a tap does not move to the tapped
                // row; the library keeps the wheel turning at the release speed and scrolls to a
                // tapped item.
                settle();
                return true;
            default:
                return true;
        }
    }

    /** Without cycling the wheel cannot be pulled past its first or last item. */
    private void clampOffset() {
        if (cyclic) {
            return;
        }
        float h = itemHeight();
        float min = -currentItem * h;
        float max = (count() - 1 - currentItem) * h;
        scrollOffset = Math.max(min, Math.min(max, scrollOffset));
    }

    private void settle() {
        final float h = itemHeight();
        final int steps = Math.round(scrollOffset / h);
        snap = ValueAnimator.ofFloat(scrollOffset, steps * h);
        snap.setDuration(150);
        snap.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollOffset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        snap.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (cancelled) {
                    return;
                }
                int n = count();
                int index = currentItem + steps;
                currentItem = cyclic ? ((index % n) + n) % n : Math.max(0, Math.min(n - 1, index));
                scrollOffset = 0;
                invalidate();
                if (listener != null) {
                    listener.onItemSelected(currentItem);
                }
            }
        });
        snap.start();
    }
}
