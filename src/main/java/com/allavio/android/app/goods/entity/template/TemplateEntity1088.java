/*
 * Pairs a left title object and a right title object for one template block. Both start null and
 * are filled only through the setters, because this class adds no JSON parsing of its own.
 */
package com.allavio.android.app.goods.entity.template;

import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.entity.template.template1088.LeftTitleEntity;
import com.allavio.android.app.goods.entity.template.template1088.RightTitleEntity;

public class TemplateEntity1088 extends BasicTemplateEntity{
    /**
     * Callers must null-check both sides, since nothing here creates default instances.
     */
    private LeftTitleEntity left;
    private RightTitleEntity right;

    public LeftTitleEntity getLeft() {
        return left;
    }

    public RightTitleEntity getRight() {
        return right;
    }

    public void setLeft(LeftTitleEntity left) {
        this.left = left;
    }

    public void setRight(RightTitleEntity right) {
        this.right = right;
    }
}
