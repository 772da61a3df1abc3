/*
 * Carries text, a font colour and a start/end background colour pair for a bottom button, all as
 * Strings with no parsing or checks.
 */
package com.allavio.android.home.entity.template;

/**
 * 底部按钮显示样式
 */

public class TemplateItemBarBelowEntity221 {
    /**
     * Start and end colours are stored separately and nothing ties them together; the class does
     * not check that both are present or that either is a valid colour string.
     */
    private String bg_end_color;
    private String  bg_start_color;
    private String content;
    private String font_color;

    public String getBg_end_color() {
        return bg_end_color;
    }

    public String getBg_start_color() {
        return bg_start_color;
    }

    public String getContent() {
        return content;
    }

    public String getFont_color() {
        return font_color;
    }

    public void setBg_end_color(String bg_end_color) {
        this.bg_end_color = bg_end_color;
    }

    public void setBg_start_color(String bg_start_color) {
        this.bg_start_color = bg_start_color;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }
}
