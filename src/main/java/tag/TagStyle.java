/*
 * Mutable style holder in which the setters store raw values and -1 marks a dimension that has not
 * been set. initialize() turns those markers into device pixels, clamps negatives and builds the
 * dash effect. Getters return fields as stored, so the resolved sizes exist only after
 * initialize() runs after the last setter. The ripple duration and alpha getters return zero while
 * the tag is disabled.
 */
package tag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import dimen.DpUtils;

/**
 * 单个标签的样式：文字、边框、背景、内边距、虚线与点击水波纹。
 * setContext 之后 initialize() 把未设置的尺寸换算成该设备的像素；不可用（setEnabled(false)）的标签按下时没有水波纹。
 */
public class TagStyle {
    private Context context;
    private boolean enabled = true;

    private float textSize;
    private int textColor = Color.parseColor("#333333");
    private int maxTextLength = 20;
    private Typeface typeface = Typeface.DEFAULT;

    /**
     * -1 means unset: initialize replaces any negative value with a dp-based default, or with 0
     * when there is no context.
     */
    private float strokeWidth = -1;
    private float cornerRadius = -1;
    private int strokeColor = Color.parseColor("#F3F4F5");
    private int backgroundColor = Color.parseColor("#F3F4F5");
    private boolean solidBorder = true;
    private int dashLength = -1;
    private int dashGap = -1;
    private DashPathEffect dashEffect;

    private int paddingHorizontal = -1;
    private int paddingVertical = -1;
    private float textBaselineOffset = -1;

    private int longPressTimeout = 500;
    private int rippleDuration = 1000;
    /**
     * Starts at 0 and is not touched by initialize; only setRippleRadius changes it.
     */
    private float rippleRadius;
    private int rippleColor = Color.parseColor("#EEEEEE");
    private int rippleAlpha = 128;

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 未设置的尺寸取默认值（12sp 文字、0.5dp 边框、15dp 圆角、10dp/3dp 内边距），并按实线/虚线生成边框效果。
     */
    public void initialize() {
        if (context != null) {
            // scaledDensity includes the user's font scale, unlike the dp conversions below; for
            // example, density 3 with font scale 1 gives 36 px.
            if (textSize <= 0) textSize = 12f * context.getResources().getDisplayMetrics().scaledDensity;
            if (strokeWidth < 0) strokeWidth = DpUtils.dpToPx(context, 0.5);
            if (cornerRadius < 0) cornerRadius = DpUtils.dpToPx(context, 15);
            if (paddingHorizontal < 0) paddingHorizontal = DpUtils.dpToPx(context, 10);
            if (paddingVertical < 0) paddingVertical = DpUtils.dpToPx(context, 3);
            if (dashLength < 0) dashLength = DpUtils.dpToPx(context, 2);
            if (dashGap < 0) dashGap = DpUtils.dpToPx(context, 1);
            if (textBaselineOffset < 0) textBaselineOffset = DpUtils.dpToPx(context, 2.75);
        }
        // Without a context the text size falls back to 12 raw pixels, and the unset dimensions
        // below clamp to 0.
        if (textSize <= 0) textSize = 12f;
        strokeWidth = Math.max(strokeWidth, 0);
        cornerRadius = Math.max(cornerRadius, 0);
        paddingHorizontal = Math.max(paddingHorizontal, 0);
        paddingVertical = Math.max(paddingVertical, 0);
        textBaselineOffset = Math.max(textBaselineOffset, 0);
        // The interval array holds the dash length, then the gap length, each at least 1 px, and
        // the phase 5 shifts where the pattern starts; for example, dashLength 6 and dashGap 3
        // draw 6 px on and 3 px off. A solid border leaves the effect null.
        dashEffect = solidBorder ? null
                : new DashPathEffect(new float[]{Math.max(dashLength, 1), Math.max(dashGap, 1)}, 5);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** @param textSize 像素（调用方用 sp2px 换算） */
    public void setTextSize(int textSize) {
        // The int pixel value widens to float; a value of 0 or less is replaced by the 12sp
        // default on the next initialize.
        this.textSize = textSize;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setMaxTextLength(int maxTextLength) {
        this.maxTextLength = maxTextLength;
    }

    public int getMaxTextLength() {
        return maxTextLength;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setBorderColor(int borderColor) {
        this.strokeColor = borderColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Used as given; a negative value goes back to the 15dp default on the next initialize when a
     * context is set.
     */
    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public boolean isSolidBorder() {
        return solidBorder;
    }

    public DashPathEffect getDashEffect() {
        return dashEffect;
    }

    public void setPaddingHorizontal(int paddingHorizontal) {
        this.paddingHorizontal = paddingHorizontal;
    }

    public int getPaddingHorizontal() {
        return paddingHorizontal;
    }

    public int getPaddingVertical() {
        return paddingVertical;
    }

    public float getTextBaselineOffset() {
        return textBaselineOffset;
    }

    public int getLongPressTimeout() {
        return longPressTimeout;
    }

    public int getRippleDuration() {
        // Zero while disabled, which together with the zero alpha below suppresses the pressed
        // ripple.
        return enabled ? rippleDuration : 0;
    }

    public void setRippleRadius(float rippleRadius) {
        this.rippleRadius = rippleRadius;
    }

    public float getRippleRadius() {
        return rippleRadius;
    }

    public int getRippleColor() {
        return rippleColor;
    }

    public int getRippleAlpha() {
        return enabled ? rippleAlpha : 0;
    }
}
