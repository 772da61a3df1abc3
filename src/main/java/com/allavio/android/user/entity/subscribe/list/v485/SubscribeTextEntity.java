/*
 * Holds a piece of text together with its color, both set through setters.
 */
package com.allavio.android.user.entity.subscribe.list.v485;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * 带颜色的一段文字（分期待付金额）
 */
public class SubscribeTextEntity extends BasicEntity {
    private String text;
    /**
     * Kept as a string; nothing here parses it into a color value.
     */
    private String text_color;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText_color() {
        return text_color;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }
}
