/*
 * Holds two colour strings for a menu entry, one for its default state and one for its chosen
 * state. It provides plain getters and setters and does no parsing.
 */
package com.allavio.android.home.entity.basic;

/**
 * @desc 菜单默认与选中颜色
 */
public class MenuColorEntity {
    private String default_color;
    private String choose_color;

    public String getChoose_color() {
        return choose_color;
    }

    public String getDefault_color() {
        return default_color;
    }

    public void setChoose_color(String choose_color) {
        this.choose_color = choose_color;
    }

    public void setDefault_color(String default_color) {
        this.default_color = default_color;
    }
}
