/*
 * Holds a title suffix as a label and its color. Both are plain strings that stay null until set.
 */
package com.allavio.android.app.goods.entity.bottomDialog.template.template2007;

import com.allavio.android.app.base.basic.BasicEntity;

/** 标题后缀 */
public class SuffixEntity extends BasicEntity {
    private String label;
    private String color;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
