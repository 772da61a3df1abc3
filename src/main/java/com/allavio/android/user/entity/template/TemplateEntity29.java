/*
 * Template bean with a left and a right TemplateEntityData29 block, both null until their setters
 * are called; it declares no parsing of its own.
 */
package com.allavio.android.user.entity.template;

import com.allavio.android.user.entity.basic.BasicTemplateEntity;

/**
 * <p>Description:积分与钱包资产模块</p>
 *
 */
public class TemplateEntity29 extends BasicTemplateEntity {
    private TemplateEntityData29 left;
    private TemplateEntityData29 right;

    public TemplateEntityData29 getLeft() {
        return left;
    }

    public TemplateEntityData29 getRight() {
        return right;
    }

    public void setLeft(TemplateEntityData29 left) {
        this.left = left;
    }

    public void setRight(TemplateEntityData29 right) {
        this.right = right;
    }
}
