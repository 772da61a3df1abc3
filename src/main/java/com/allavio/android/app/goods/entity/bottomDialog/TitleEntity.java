/*
 * Holds a dialog button's title text and its text color as two strings. Both are null until the
 * setters fill them, and there is no parsing code here.
 */
package com.allavio.android.app.goods.entity.bottomDialog;

import com.allavio.android.app.base.basic.BasicEntity;

/** 弹窗按钮的标题文字与颜色 */
public class TitleEntity extends BasicEntity {
    private String name;
    private String text_color;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText_color() {
        return text_color;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }
}
