/*
 * Draws one tag as a rounded rectangle with a fill, a solid or dashed border, centred text and a
 * touch ripple, and turns touches on it into click and long-click callbacks. Every size, colour
 * and timing comes from the TagStyle passed to setStyleBuilder. Until a style is set, measuring
 * and touch handling fall back to View and drawing does nothing. updateText truncates and measures
 * the text, onMeasure and onDraw use those sizes, and onSizeChanged fits the shape rectangle. A
 * press starts an animator that grows the ripple radius held in the style, and a delayed runnable
 * uses the shared moved and released flags to decide whether the press was a long press.
 */
package com.allavio.android.app.base.widget.tag.core;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.allavio.android.app.base.widget.tag.TagsView;

import tag.TagStyle;


import dimen.DpUtils;

public class TagItemView extends View {
    private Paint textPaint;
    private Paint bgPaint;
    private RectF rect;
    private Path clipPath;

    private TagStyle style;
    private String text;
    private String displayText;
    private float textWidth;
    private float textHeight;

    public TagItemView(Context context) {
        super(context);
        init(context);
    }

    public TagItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TagItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Set once clipping throws UnsupportedOperationException; from then on drawRipple returns at
     * once for the rest of this view's life instead of throwing on every frame.
     */
    private boolean rippleUnsupported = false;

    /**
     * Clips to the same rounded rectangle as the background, so the ripple circle at the touch
     * point never spills past the corners, then restores the canvas so the clip does not affect
     * the text drawn next.
     */
    private void drawRipple(@NonNull Canvas canvas) {
        if (rippleUnsupported || null == style) return;
        try {
            canvas.save();
            clipPath.reset();
            clipPath.addRoundRect(rect, style.getCornerRadius(), style.getCornerRadius(), Path.Direction.CCW);
            canvas.clipPath(clipPath);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipPath(clipPath);
            } else {
                canvas.clipPath(clipPath, Region.Op.REPLACE);
            }
            canvas.drawCircle(rippleX, rippleY, style.getRippleRadius(), bgPaint);
            canvas.restore();
        } catch (UnsupportedOperationException uoe) {
            rippleUnsupported = true;
        }
    }

    private void init(Context context) {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);
        rect = new RectF();
        clipPath = new Path();

        // touchSlop and interceptSlop are dp values. Their field initializers have already run
        // when the constructor body calls init, so each is converted to pixels exactly once here.
        touchSlop = DpUtils.dpToPx(context, touchSlop);
        interceptSlop = DpUtils.dpToPx(context, interceptSlop);
    }

    /**
     * Returns early without a style, so text set before setStyleBuilder is measured only when
     * setStyleBuilder calls this. Text longer than the limit keeps its first limit characters plus
     * "..": with limit 4, "Golden" becomes "Gold..".
     */
    private void updateText() {
        if (!hasStyle()) return;
        if (TextUtils.isEmpty(text)) {
            displayText = "";
        } else {
            int limit = style.getMaxTextLength();
            displayText = text.length() <= limit ? text : text.substring(0, limit) + "..";
        }

        textPaint.setTypeface(style.getTypeface());
        textPaint.setTextSize(style.getTextSize());
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // ascent is negative, so the difference is the full glyph height. For example, ascent -28
        // and descent 7 give 35.
        textHeight = fontMetrics.descent - fontMetrics.ascent;
        textWidth = textPaint.measureText(displayText);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        if (!hasStyle()) return;
        float stroke = style.getStrokeWidth();
        float inset = stroke;
        // The rectangle is inset by the whole stroke width on every side. A border stroked along
        // its edge extends only half a width outward, so it stays inside the view.
        rect.set(inset, inset, w - inset, h - inset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!hasStyle()) return;
        // The measure specs are ignored, and the size is always the text plus padding on both
        // sides. For example, textWidth 42.6 with horizontal padding 12 gives 42 + 24 = 66.
        int widthSize = (int) textWidth + 2 * style.getPaddingHorizontal();
        int heightSize = (int) textHeight + 2 * style.getPaddingVertical();
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasStyle()) return;

        // textPaint also paints the background fill and the border; its style and colour are reset
        // before each step, including before the text.
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(style.getBackgroundColor());
        canvas.drawRoundRect(rect, style.getCornerRadius(), style.getCornerRadius(), textPaint);

        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(style.getStrokeWidth());
        textPaint.setColor(style.getStrokeColor());
        // A dashed border uses the style's dash effect; a solid one clears it, because the paint
        // is reused on every frame.
        if (style.isSolidBorder()) {
            textPaint.setPathEffect(null);
        } else {
            textPaint.setPathEffect(style.getDashEffect());
        }
        canvas.drawRoundRect(rect, style.getCornerRadius(), style.getCornerRadius(), textPaint);

        // Drawn after the border and before the text, so the ripple tints the shape but the text
        // stays on top.
        drawRipple(canvas);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(style.getTextColor());
        // Integer halves of the width and height give the centre. For width 101 and textWidth 40,
        // x = 50 - 20 = 30; the baseline sits half the text height below the centre, less the
        // style's offset.
        int centerX = getWidth();
        int centerY = getHeight();
        canvas.drawText(
                displayText,
                centerX / 2 - textWidth / 2,
                centerY / 2 + textHeight / 2 - style.getTextBaselineOffset(),
                textPaint
        );
    }

    /**
     * The style must be stored before updateText runs, because updateText checks hasStyle and
     * reads the limit, typeface and size from it.
     */
    public void setStyleBuilder(@NonNull TagStyle style) {
        this.style = style;
        style.initialize();
        updateText();
    }

    /**
     * Null becomes "". Nothing is re-measured here; the new text reaches layout only on the next
     * setStyleBuilder call.
     */
    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    //region ripple
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void startRippleAnimation(@NonNull final TagStyle style) {
        // A touch at x or y 0 (the left or top edge) starts no ripple. maxR is the largest of x,
        // y, width - x and height - y: in a 100 by 40 view, a touch at (30, 10) gives max(30, 10,
        // 70, 30) = 70.
        if (rippleX <= 0 || rippleY <= 0) return;

        bgPaint.setColor(style.getRippleColor());
        bgPaint.setAlpha(style.getRippleAlpha());
        final float maxR = Math.max(
                Math.max(
                        Math.max(rippleX, rippleY),
                        Math.abs(getMeasuredWidth() - rippleX)
                ),
                Math.abs(getMeasuredHeight() - rippleY)
        );

        ValueAnimator animator = ValueAnimator.ofFloat(0f, maxR)
                .setDuration(style.getRippleDuration());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float radius = (float) animation.getAnimatedValue();
                if (null != TagItemView.this.style) {
                    // The last frame reaches maxR, and the radius is set back to 0 so the finished
                    // ripple disappears instead of staying drawn.
                    TagItemView.this.style.setRippleRadius(radius >= maxR ? 0 : radius);
                }
                // postInvalidate queues a redraw from the animator callback, so onDraw picks up
                // the new radius.
                postInvalidate();
            }
        });
        animator.start();
    }
    //endregion

    //region touch event: click, long-click, ripple
    private float rippleX;
    private float rippleY;
    private boolean moved;
    private boolean released;
    private boolean longPressed;
    /**
     * Both slops start in dp and are turned into pixels in init. touchSlop only cancels a click,
     * while a move past the smaller interceptSlop gives the gesture back to the parent.
     */
    private int touchSlop = 5;
    private int interceptSlop = 4;
    private int downX;
    private int downY;

    private OnTagItemClickListener clickListener;
    private OnTagItemLongClickListener longClickListener;
    public void setOnTagItemClickListener(final OnTagItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnTagItemLongClickListener(final OnTagItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int y = (int) event.getY();
        final int x = (int) event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On press the parent is told not to intercept, so a scrolling container cannot
                // steal small movements during a tap.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                downY = y;
                downX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                // past the slop the parent may take over the gesture again
                if (Math.abs(downY - y) > interceptSlop || Math.abs(downX - x) > interceptSlop) {
                    // Moving past interceptSlop lets the parent intercept again and returns false
                    // without calling super. moved stays true, so the later ACTION_UP produces no
                    // click.
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                    moved = true;
                    return false;
                }
                break;
            default:
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasStyle()) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Each press restarts the ripple from radius 0 at the touch point, even when no click
            // listener is set.
            style.setRippleRadius(0);
            rippleX = event.getX();
            rippleY = event.getY();
            startRippleAnimation(style);
        }
        // Without a click listener the long-press runnable is never posted, so a long-click
        // listener alone never fires.
        if (null == clickListener) {
            return super.onTouchEvent(event);
        }
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                downX = x;
                moved = false;
                released = false;
                longPressed = false;
                // The runnable is not removed on release; the released and moved flags it checks
                // stop it from firing after a short tap or a drag.
                postDelayed(longPressRunnable, style.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                if (!moved && (Math.abs(downX - x) > touchSlop || Math.abs(downY - y) > touchSlop)) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                released = true;
                // The view's tag is cast to Integer, so it must hold one (any other type throws
                // ClassCastException). A click fires only when the press neither moved nor became
                // a long press.
                if (!longPressed && !moved) clickListener.onTagClick(parentId, (Integer) getTag(), getText());
                break;
            default:
        }
        // All events are consumed, so the ACTION_MOVE and ACTION_UP of this gesture keep arriving
        // here.
        return true;
    }

    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            // Fires only while the finger is still down and unmoved, the parent exists, and the
            // parent's tag view state is 0. The parent is cast to TagsView, so this view must sit
            // directly inside one.
            if (!moved && !released && null != getParent() &&
                    ((TagsView) getParent()).getTagViewState() == 0) {
                longPressed = true;
                if (null != longClickListener) {
                    longClickListener.onTagLongClick(parentId, (Integer) getTag(), getText());
                }
            }
        }
    };
    //endregion

    public boolean hasStyle() {
        // Logs a debug message under the "common" tag each time it finds no style. Drawing,
        // measuring and touch code all call it first.
        if (null == style) {
            Log.d("common", "请确认每一个标签都已经配置了1个样式构建器！");
            return false;
        } else {
            return true;
        }
    }

    //region 动态id
    private int parentId = 0;

    /**
     * The id passed as the first argument to both click callbacks; it stays 0 unless set here.
     */
    public void setCurrentParentId(int id) {
        this.parentId = id;
    }
    //endregion
}
