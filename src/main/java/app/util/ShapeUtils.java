/*
 * Builds a filled GradientDrawable with a stroke and per-corner radii, taking its colours from
 * strings.
 */
package app.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

/**
 * Shape相关的工具类
 */
public class ShapeUtils {

    /**
     * 创建带描边和圆角的GradientDrawable，描边颜色为空时两种颜色都使用红色
     */
    public static Drawable createShapeDrawable(String cornersRadius, String color, int strokeWidth, int strokeColor, float[] radii) {
        // The first argument is parsed as the stroke colour and color as the fill. An empty first
        // argument replaces both with the same fallback. A malformed colour string makes
        // Color.parseColor throw IllegalArgumentException, and strokeWidth is in pixels.
        if (TextUtils.isEmpty(cornersRadius)) {
            cornersRadius = "#ff0000";
            color = "#ff0000";
        }
        int strokeColor1 = Color.parseColor(cornersRadius);
        int fillColor = Color.parseColor(color);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        // radii must hold at least eight values: an x/y pair for each corner, clockwise from
        // top-left.
        drawable.setCornerRadii(radii);
        drawable.setStroke(strokeWidth, strokeColor1);
        return drawable;
    }
}
