/*
 * Style values for a block: a background colour, a bottom margin and a padding colour, all kept as
 * plain fields with getters and setters. test fills them with sample values.
 */
package com.allavio.android.home.entity.basic;

import com.allavio.android.app.base.basic.BasicEntity;

import app.util.ColorHelper;

public class CssEntity extends BasicEntity {
    //背景色
    private String background_color;
    //下边距
    private int margin_bottom;
    //填充色
    private String padding_color;

    public String getBackground_color() {
        return background_color;
    }

    public int getMargin_bottom() {
        return margin_bottom;
    }

    public String getPadding_color() {
        return padding_color;
    }

    public void setBackground_color(String background_color) {
        this.background_color = background_color;
    }

    public void setMargin_bottom(int margin_bottom) {
        this.margin_bottom = margin_bottom;
    }

    public void setPadding_color(String padding_color) {
        this.padding_color = padding_color;
    }

    /**
     * Overwrites all three fields: the margin becomes 10, and each colour comes from its own
     * randomColor call. Returns this so the call can be chained.
     */
    @Override
    public CssEntity test() {
        margin_bottom =10;
        ColorHelper.Companion colorHelper = ColorHelper.Companion;
        background_color = colorHelper.randomColor();
        padding_color = colorHelper.randomColor();
        return this;
    }
}
