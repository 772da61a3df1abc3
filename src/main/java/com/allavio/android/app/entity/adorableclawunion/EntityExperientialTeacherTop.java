/*
 * Describes the page header: a background image, a background colour string and images for the
 * left and right sides. It only stores values, and each one is null until set.
 */
package com.allavio.android.app.entity.adorableclawunion;

import com.allavio.android.app.base.entity.EntityImage;

/**
 * 圈子-体验导师-头部
 */
public class EntityExperientialTeacherTop {

    /**
     * Background image, separate from the colour string below.
     */
    private EntityImage bg;
    // 背景色
    private String bgcolor;
    // 左侧
    private EntityImage left;
    // 右侧
    private EntityImage right;

    public EntityImage getBg() {
        return bg;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public EntityImage getLeft() {
        return left;
    }

    public EntityImage getRight() {
        return right;
    }

    public void setBg(EntityImage bg) {
        this.bg = bg;
    }

    /**
     * The text is stored as given, with no check of the colour format.
     */
    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public void setLeft(EntityImage left) {
        this.left = left;
    }

    public void setRight(EntityImage right) {
        this.right = right;
    }
}
