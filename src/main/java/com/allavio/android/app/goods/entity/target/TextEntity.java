/*
 * Holds a single text string, null until set. Unlike the TextEntity in the basic package, it has
 * no color.
 */
package com.allavio.android.app.goods.entity.target;

import com.allavio.android.app.base.basic.BasicEntity;

/** 文字 */
public class TextEntity extends BasicEntity {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
