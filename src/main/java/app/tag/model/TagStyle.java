/*
 * Mutable bundle of tag drawing values: stroke, fill, corner and dash geometry, text, padding,
 * spacing, shadow and timing. Setters return this so styles are built by chaining, and
 * applyDefaults fills in a base style from a Context. clone or copy produce a separate instance
 * whose primitive fields can change without touching the source, while Typeface and DashPathEffect
 * references stay shared. dashEffect is derived from solid, dashOn and dashOff only when
 * updateDashEffect is called.
 */
package app.tag.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import androidx.annotation.NonNull;

import dimen.DpUtils;
import app.util.ViewUtils2;

public class TagStyle implements Cloneable {

    private int strokeColor;
    private int fillColor;
    private float radius;
    private float strokeWidth;
    private float cornerRadius;
    private int elevation;

    /**
     * Dash segment lengths fed to updateDashEffect as the on and off intervals of the pattern.
     */
    private int dashOff;
    private int dashOn;

    private float textSize;
    private int textColor;
    private int padding;
    private Typeface typeface;
    private int spacing;

    /**
     * When true, updateDashEffect sets dashEffect to null. The setters never rebuild it, so
     * changing solid, dashOn or dashOff needs a later updateDashEffect call.
     */
    private boolean solid;
    private DashPathEffect dashEffect;

    private int shadowAlpha;
    private int shadowColor;
    private float shadowRadius;
    /**
     * These two are the only fields with non-zero values before applyDefaults; all others start at
     * 0, false or null.
     */
    private int duration = 500;
    private int displayDuration = 1000;

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public float getRadius() {
        return radius;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public int getDashOff() {
        return dashOff;
    }

    public int getDashOn() {
        return dashOn;
    }

    public int getSpacing() {
        return spacing;
    }

    public int getDuration() {
        return duration;
    }

    public DashPathEffect getDashEffect() {
        return dashEffect;
    }

    public int getShadowAlpha() {
        return shadowAlpha;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public int getDisplayDuration() {
        return displayDuration;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public int getPadding() {
        return padding;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public int getElevation() {
        return elevation;
    }

    public boolean isSolid() {
        return solid;
    }

    /**
     * Each setter only stores its value and returns this, which lets copy() rebuild a style in one
     * chain.
     */
    public TagStyle setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public TagStyle setFillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public TagStyle setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public TagStyle setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public TagStyle setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public TagStyle setDashOff(int dashOff) {
        this.dashOff = dashOff;
        return this;
    }

    public TagStyle setDashOn(int dashOn) {
        this.dashOn = dashOn;
        return this;
    }

    public TagStyle setSolid(boolean solid) {
        this.solid = solid;
        return this;
    }

    public TagStyle setSpacing(int spacing) {
        this.spacing = spacing;
        return this;
    }

    public TagStyle setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public TagStyle setDashEffect(DashPathEffect dashEffect) {
        this.dashEffect = dashEffect;
        return this;
    }

    public TagStyle setShadowAlpha(int shadowAlpha) {
        this.shadowAlpha = shadowAlpha;
        return this;
    }

    public TagStyle setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        return this;
    }

    public TagStyle setDisplayDuration(int displayDuration) {
        this.displayDuration = displayDuration;
        return this;
    }

    public TagStyle setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
        return this;
    }

    public TagStyle setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public TagStyle setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public TagStyle setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public TagStyle setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public TagStyle setElevation(int elevation) {
        this.elevation = elevation;
        return this;
    }

    /**
     * Builds the effect with intervals {dashOn, dashOff} and phase 5. For example, dashOn 4 and
     * dashOff 2 draw 4 px dashes with 2 px gaps, with the pattern starting 5 px in. Call it after
     * the final solid, dashOn and dashOff values are set.
     */
    public final void updateDashEffect() {
        if (solid) {
            dashEffect = null;
        } else {
            dashEffect = new DashPathEffect(new float[]{getDashOn(), getDashOff()}, 5f);
        }
    }

    /**
     * super.clone copies every field shallowly and keeps the runtime class, so a subclass clones
     * as itself. If the exception is ever thrown, copy() builds the style field by field instead.
     */
    @Override
    public TagStyle clone() {
        try {
            return (TagStyle) super.clone();
        } catch (CloneNotSupportedException e) {
            // ignore error
        }
        return copy();
    }

    /**
     * Copies each field through the chained setters into a plain TagStyle, so a subclass comes
     * back as the base type. dashEffect is carried over as the same object rather than rebuilt, so
     * it matches the source even if solid or the dash lengths changed without updateDashEffect.
     */
    public TagStyle copy() {
        return new TagStyle()
                .setTextSize(textSize)
                .setTextColor(textColor)
                .setPadding(padding)
                .setTypeface(typeface)
                .setStrokeColor(strokeColor)
                .setStrokeWidth(strokeWidth)
                .setRadius(radius)
                .setFillColor(fillColor)
                .setSolid(solid)
                .setDashOn(dashOn)
                .setDashOff(dashOff)
                .setSpacing(spacing)
                .setDuration(duration)
                .setDisplayDuration(displayDuration)
                .setShadowRadius(shadowRadius)
                .setShadowColor(shadowColor)
                .setShadowAlpha(shadowAlpha)
                .setCornerRadius(cornerRadius)
                .setDashEffect(dashEffect)
                .setElevation(elevation);
    }

    /**
     * Overwrites every field except dashEffect. Text size comes from 12 sp and padding is a raw 20
     * px. Stroke width, radius, dash lengths, spacing, elevation and corner radius are converted
     * from dp for this Context's display. Since solid becomes true without touching dashEffect,
     * call updateDashEffect afterwards if an earlier effect was set.
     */
    public void applyDefaults(@NonNull Context context) {
        setTextSize(ViewUtils2.sp2px(context, 12f));
        setTextColor(Color.parseColor("#333333"));
        setPadding(20);
        setTypeface(Typeface.DEFAULT);
        setStrokeWidth(DpUtils.toPx(context, 0.5));
        setRadius(DpUtils.toPx(context, 15.0));
        setFillColor(Color.parseColor("#F3F4F5"));
        setSolid(true);
        setDashOn(DpUtils.toPx(context, 2.0));
        setDashOff(DpUtils.toPx(context, 1.0));
        setStrokeColor(Color.parseColor("#F3F4F5"));
        setSpacing(DpUtils.toPx(context, 10.0));
        setElevation(DpUtils.toPx(context, 3.0));
        setDuration(500);
        setDisplayDuration(1000);
        setShadowRadius(0f);
        setShadowColor(Color.parseColor("#EEEEEE"));
        setShadowAlpha(128);
        setCornerRadius(DpUtils.toPx(context, 2.75));
    }
}
