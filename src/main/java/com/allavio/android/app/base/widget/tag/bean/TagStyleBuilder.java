/*
 * Holds how a tag is drawn and how it reacts: text, border, a solid or dashed outline, padding,
 * long-press timing and ripple. reset fills every field with defaults, turning sp and dp values
 * into pixels with the given Context. The setters return this so calls can be chained. build must
 * run after fillLine and the dotted sizes are set, because it derives pathEffect from them. clone
 * and copy both make shallow copies, so the Typeface and the DashPathEffect are shared with the
 * source.
 */
package com.allavio.android.app.base.widget.tag.bean;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import app.util.ViewUtils2;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * <p>标签的样式设置工具类，用来设置编辑标签的各项样式</p>
 *
 */
public class TagStyleBuilder implements Cloneable {
    /**
     * In pixels; reset converts 12sp.
     */
    private float textSize;
    private int textColor;
    private int tagMaxLength;
    private Typeface typeface;

    private float borderWidth;
    private float borderRadius;
    private int borderColor;

    /**
     * When true, build clears pathEffect for a solid border; when false, build makes a dashed one
     * from dottedLength and dottedInterval.
     */
    private boolean fillLine;
    /**
     * Length of each dash in pixels, used only when fillLine is false.
     */
    private int dottedLength;
    /**
     * Gap between dashes in pixels, used only when fillLine is false.
     */
    private int dottedInterval;
    private int backgroundColor;
    private int horizontalPadding;
    private int verticalPadding;
    /**
     * Starts at 500, the same value reset sets, so a builder that was never reset still has it;
     * rippleDuration below starts at 1000 the same way.
     */
    private int longPressTime = 500;
    private int rippleDuration = 1000;
    private float rippleRadius;
    private int rippleColor;
    private int rippleAlpha;

    private float distanceBaseLine;
    /**
     * Derived by build, or set directly by setPathEffect; null means a solid line.
     */
    private DashPathEffect pathEffect;

    /**
     * Overwrites every field except pathEffect, so build must follow to bring pathEffect in line
     * with the new fillLine and dash sizes.
     */
    public void reset(Context context) {
        setTextSize(ViewUtils2.sp2px(context, 12.0F));
        setTextColor(Color.parseColor("#333333"));
        setTagMaxLength(20);
        setTypeface(Typeface.DEFAULT);
        setBorderWidth(UIUtil.dip2px(context, 0.5));
        setBorderRadius(UIUtil.dip2px(context, 15));
        setBorderColor(Color.parseColor("#F3F4F5"));
        setFillLine(true);
        setDottedLength(UIUtil.dip2px(context, 2));
        setDottedInterval(UIUtil.dip2px(context, 1));
        setBackgroundColor(Color.parseColor("#F3F4F5"));
        setHorizontalPadding(UIUtil.dip2px(context, 10));
        setVerticalPadding(UIUtil.dip2px(context, 3));
        setLongPressTime(500);
        setRippleDuration(1000);
        setRippleRadius(0);
        setRippleColor(Color.parseColor("#EEEEEE"));
        setRippleAlpha(128);
        setDistanceBaseLine(UIUtil.dip2px(context, 2.75));
    }

    public final void build() {
        //单独前一个属性初始化另一个属性
        if (fillLine) {
            pathEffect = null;
        } else {
            // The intervals array alternates dash and gap, with phase 5 shifting where the pattern
            // starts; e.g. length 4 and interval 2 draw 4px dashes with 2px gaps.
            pathEffect = new DashPathEffect(new float[]{getDottedLength(), getDottedInterval()}, 5);
        }
    }

    @Override
    public TagStyleBuilder clone()  {
        try {
            // The class implements Cloneable, so Object.clone succeeds with a field-by-field
            // shallow copy; the copy() branch is reached only if it throws.
            return (TagStyleBuilder) super.clone();
        } catch (CloneNotSupportedException e) {
            return copy();
        }
    }

    public TagStyleBuilder setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public TagStyleBuilder setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public TagStyleBuilder setTagMaxLength(int tagMaxLength) {
        this.tagMaxLength = tagMaxLength;
        return this;
    }

    public TagStyleBuilder setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public TagStyleBuilder setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        return this;
    }

    public TagStyleBuilder setBorderRadius(float borderRadius) {
        this.borderRadius = borderRadius;
        return this;
    }


    public TagStyleBuilder setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        return this;
    }

    public TagStyleBuilder setFillLine(boolean fillLine) {
        this.fillLine = fillLine;
        return this;
    }

    public TagStyleBuilder setDottedLength(int dottedLength) {
        this.dottedLength = dottedLength;
        return this;
    }

    public TagStyleBuilder setDottedInterval(int dottedInterval) {
        this.dottedInterval = dottedInterval;
        return this;
    }

    public TagStyleBuilder setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public TagStyleBuilder setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
        return this;
    }

    public TagStyleBuilder setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
        return this;
    }

    public TagStyleBuilder setLongPressTime(int longPressTime) {
        this.longPressTime = longPressTime;
        return this;
    }

    public TagStyleBuilder setRippleDuration(int rippleDuration) {
        this.rippleDuration = rippleDuration;
        return this;
    }

    public TagStyleBuilder setRippleRadius(float rippleRadius) {
        this.rippleRadius = rippleRadius;
        return this;
    }

    public TagStyleBuilder setRippleColor(int rippleColor) {
        this.rippleColor = rippleColor;
        return this;
    }

    public TagStyleBuilder setRippleAlpha(int rippleAlpha) {
        this.rippleAlpha = rippleAlpha;
        return this;
    }

    public TagStyleBuilder setDistanceBaseLine(float distanceBaseLine) {
        this.distanceBaseLine = distanceBaseLine;
        return this;
    }

    /**
     * Any value set here is replaced the next time build runs.
     */
    public TagStyleBuilder setPathEffect(DashPathEffect pathEffect) {
        this.pathEffect = pathEffect;
        return this;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTagMaxLength() {
        return tagMaxLength;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public float getBorderRadius() {
        return borderRadius;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public boolean isFillLine() {
        return fillLine;
    }

    public int getDottedLength() {
        return dottedLength;
    }

    public int getDottedInterval() {
        return dottedInterval;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getHorizontalPadding() {
        return horizontalPadding;
    }

    public int getVerticalPadding() {
        return verticalPadding;
    }

    public int getLongPressTime() {
        return longPressTime;
    }

    public int getRippleDuration() {
        return rippleDuration;
    }

    public float getRippleRadius() {
        return rippleRadius;
    }

    public int getRippleColor() {
        return rippleColor;
    }

    public int getRippleAlpha() {
        return rippleAlpha;
    }

    public float getDistanceBaseLine() {
        return distanceBaseLine;
    }

    public DashPathEffect getPathEffect() {
        return pathEffect;
    }

    /**
     * Copies each field through its setter; the Typeface and DashPathEffect are the same objects
     * as in the source, as with clone.
     */
    public TagStyleBuilder copy() {
        TagStyleBuilder clone = new TagStyleBuilder();
        clone.setTextSize(textSize);
        clone.setTextColor(textColor);
        clone.setTagMaxLength(tagMaxLength);
        clone.setTypeface(typeface);
        clone.setBorderWidth(borderWidth);
        clone.setBorderRadius(borderRadius);
        clone.setBorderColor(borderColor);
        clone.setFillLine(fillLine);
        clone.setDottedLength(dottedLength);
        clone.setDottedInterval(dottedInterval);
        clone.setBackgroundColor(backgroundColor);
        clone.setHorizontalPadding(horizontalPadding);
        clone.setVerticalPadding(verticalPadding);
        clone.setLongPressTime(longPressTime);
        clone.setRippleDuration(rippleDuration);
        clone.setRippleRadius(rippleRadius);
        clone.setRippleColor(rippleColor);
        clone.setRippleAlpha(rippleAlpha);
        clone.setDistanceBaseLine(distanceBaseLine);
        clone.setPathEffect(pathEffect);
        return clone;
    }
}
