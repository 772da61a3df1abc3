/*
 * Builds a GradientDrawable from colour strings, with a fill, a stroke of the given width and
 * per-corner radii.
 */
package com.allavio.android.app.base.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

public class DrawbleUtils {
    /**
     * 创建圆角矩形图像
     *
     * @param strokecolor           描边颜色
     * @param fillcolor             填充颜色
     * @param storkeWidth           描边大小
     * @param roundRads             圆角半径
     * @return GradientDrawble
     */
    public static Drawable getRoundDrawble(String strokecolor, String fillcolor, int storkeWidth,int iscircle,float[] roundRads) {
        // An empty stroke colour makes both colours red, discarding fillcolor.
        if(TextUtils.isEmpty(strokecolor)){
            strokecolor="#ff0000";
            fillcolor="#ff0000";
        }
        int scolor = Color.parseColor(strokecolor);

        // A non-empty strokecolor with an empty or invalid fillcolor makes parseColor throw
        // IllegalArgumentException.
        int fcolor = Color.parseColor(fillcolor);

        GradientDrawable drawable = new GradientDrawable();//创建drawable
        drawable.setColor(fcolor);
        // setCornerRadii takes eight values, as x/y pairs for the top-left, top-right,
        // bottom-right and bottom-left corners.
        drawable.setCornerRadii(roundRads);
        drawable.setStroke(storkeWidth, scolor);
        return drawable;
    }
}
