/*
 * Pairs a left and a right title entity for one template block. It has no parsing of its own, so
 * both parts start as null and are assigned through the setters.
 */
package com.allavio.android.goods.entity.template;

import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.entity.template.template1088.LeftTitleEntity;
import com.allavio.android.goods.entity.template.template1088.RightTitleEntity;

public class TemplateEntity1088 extends BasicTemplateEntity{
    private LeftTitleEntity left;
    private RightTitleEntity right;

    public LeftTitleEntity getLeft() {
        return left;
    }

    public void setLeft(LeftTitleEntity left) {
        this.left = left;
    }

    public RightTitleEntity getRight() {
        return right;
    }

    public void setRight(RightTitleEntity right) {
        this.right = right;
    }
}
