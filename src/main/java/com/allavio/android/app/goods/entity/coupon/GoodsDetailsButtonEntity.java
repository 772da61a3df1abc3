/*
 * Holds the coupon bar's right-hand button: its text, font color and background color. All are
 * plain strings that stay null until set, and there is no parsing of its own.
 */
package com.allavio.android.app.goods.entity.coupon;

import com.allavio.android.app.base.basic.BasicEntity;

/** 领券条右侧按钮 */
public class GoodsDetailsButtonEntity extends BasicEntity {
    private String content;
    private String font_color;
    private String bg_color;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFont_color() {
        return font_color;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }
}
