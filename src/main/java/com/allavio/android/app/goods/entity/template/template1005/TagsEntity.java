/*
 * Holds one tag's text in a single field with a plain getter and setter; it is null until set.
 */
package com.allavio.android.app.goods.entity.template.template1005;

import com.allavio.android.app.base.basic.BasicEntity;

/** 体验师标签 */
public class TagsEntity extends BasicEntity {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
