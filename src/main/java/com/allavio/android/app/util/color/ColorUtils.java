/*
 * Builds Android state-dependent resources from plain inputs: a ColorStateList from three color
 * strings and a StateListDrawable from up to four drawable resource ids. Both methods rely on the
 * framework picking the first entry whose state set matches the view's current states, so the
 * order of entries decides the result.
 */
package com.allavio.android.app.util.color;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class ColorUtils {

    /**
     * 根据一组颜色来创建ColorStateList
     *
     * @param normal
     *            一般状态的颜色
     * @param selected
     *            选择状态的颜色
     * @param pressed
     *            按下状态的颜色
     */
    public static ColorStateList createColorStateList(String normal, String selected, String pressed) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // argument fails before any list is built.
        int checkedColor = Color.parseColor(selected);
        int pressedColor = Color.parseColor(pressed);
        int normalColor = Color.parseColor(normal);

        // 颜色顺序与下面的状态顺序一一对应
        int[] colors = { checkedColor, pressedColor, normalColor };

        int[][] states = new int[3][];

        states[0] = new int[] { android.R.attr.state_checked };// checked

        states[1] = new int[] { android.R.attr.state_pressed };// pressed

        // An empty state set matches every view, so it must stay last; a view that is both checked
        // and pressed gets the selected color because the checked entry is tested first.
        states[2] = new int[] {};// default

        ColorStateList colorStateList = new ColorStateList(states, colors);

        return colorStateList;

    }

    /**
     * 生成一个背景选择器，根据按钮按下正常不同状态切换图片
     *
     * @param normal
     *            正常状态的图片资源id，-1表示无
     * @param pressed
     *            按下状态的图片资源id，-1表示无
     * @param selected
     *            获得焦点状态的图片资源id，-1表示无
     * @param disabled
     *            窗口获得焦点状态的图片资源id，-1表示无
     */
    public static StateListDrawable newSelector(Context context, int normal, int pressed, int selected, int disabled) {
        StateListDrawable bg = new StateListDrawable();

        // A resource id of -1 gives a null drawable instead of a resource lookup.
        Drawable normalDrawable = normal == -1 ? null : context.getResources().getDrawable(normal);

        Drawable pressedDrawable = pressed == -1 ? null : context.getResources().getDrawable(pressed);

        Drawable selectedDrawable = selected == -1 ? null : context.getResources().getDrawable(selected);

        Drawable disabledDrawable = disabled == -1 ? null : context.getResources().getDrawable(disabled);

        // 注意 该处的顺序 只要有一个状态与之相配，背景就会被换掉
        // 所以不要把大范围放在前面了
        bg.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, pressedDrawable);

        bg.addState(new int[] { android.R.attr.state_enabled, android.R.attr.state_focused }, selectedDrawable);

        bg.addState(new int[] { android.R.attr.state_enabled }, normalDrawable);

        // Reached only by views that are not enabled, since every enabled view matched an earlier
        // entry; a disabled but focused view gets the selected drawable here, while a disabled,
        // unfocused view in a focused window falls to the next entry.
        bg.addState(new int[] { android.R.attr.state_focused }, selectedDrawable);

        bg.addState(new int[] { android.R.attr.state_window_focused }, disabledDrawable);

        // default
        bg.addState(new int[] {}, normalDrawable);

        return bg;
    }
    
}
