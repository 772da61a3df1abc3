/*
 * Describes styled text: content, font colour, and a background given as a solid colour, a
 * start/end gradient pair, or an image with an optional left logo, plus a rounded-border flag. The
 * flag field selects which colours apply, but the class stores every field independently and never
 * checks them against each other.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.entity.ImagesEntity;

/**
 * 文本样式-部分字体颜色不一致
 */

public class TemplateItemTextStyleEntity221 {

    /*颜色_文字样式 {
         实色- 背景颜色
         渐变色- 起始，结束背景颜色-左右*/
    private String bg_color;
    /* color: 实色    gradient: 渐变色*/
    private String bg_color_flag;
    /**
     * Used together with bg_start_color when the flag is gradient; both stay null if unset.
     */
    private String bg_end_color;
    private ImagesEntity bg_img;
    private ImagesEntity    bg_img_left_logo;
    private String bg_start_color;
    private String content;
    private String font_color;
    /**
     * A primitive boolean, so it is false unless set; its getter uses the is-prefix form,
     * isHas_border_radius.
     */
    private boolean has_border_radius;

    public String getBg_color() {
        return bg_color;
    }

    /**
     * Returns the raw flag, so a value other than color or gradient is passed through unchanged.
     */
    public String getBg_color_flag() {
        return bg_color_flag;
    }

    public String getBg_end_color() {
        return bg_end_color;
    }

    public ImagesEntity getBg_img() {
        return bg_img;
    }

    public ImagesEntity getBg_img_left_logo() {
        return bg_img_left_logo;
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

    public boolean isHas_border_radius() {
        return has_border_radius;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setBg_color_flag(String bg_color_flag) {
        this.bg_color_flag = bg_color_flag;
    }

    public void setBg_end_color(String bg_end_color) {
        this.bg_end_color = bg_end_color;
    }

    public void setBg_img(ImagesEntity bg_img) {
        this.bg_img = bg_img;
    }

    public void setBg_img_left_logo(ImagesEntity bg_img_left_logo) {
        this.bg_img_left_logo = bg_img_left_logo;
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

    public void setHas_border_radius(boolean has_border_radius) {
        this.has_border_radius = has_border_radius;
    }
}
