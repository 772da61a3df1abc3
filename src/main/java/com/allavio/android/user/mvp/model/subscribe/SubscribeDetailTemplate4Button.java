/*
 * Plain holder for template 4's button row: a left label, right button text, a subtitle with its
 * color, a button type and an EntityAdvInfo target. It does no parsing, so values arrive only
 * through the setters. Every field except button_type starts as null.
 */
package com.allavio.android.user.mvp.model.subscribe;

import com.allavio.android.app.base.entity.EntityAdvInfo;

public class SubscribeDetailTemplate4Button {
    private String left_label;
    private String right_button;
    private String sub_title;
    private String sub_title_color;
    /**
     * Stays 1 until setButton_type is called.
     */
    private int button_type = 1;
    private EntityAdvInfo target;

    public int getButton_type() {
        return button_type;
    }

    public void setButton_type(int button_type) {
        this.button_type = button_type;
    }

    public String getLeft_label() {
        return left_label;
    }

    public void setLeft_label(String left_label) {
        this.left_label = left_label;
    }

    public String getRight_button() {
        return right_button;
    }

    public void setRight_button(String right_button) {
        this.right_button = right_button;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getSub_title_color() {
        return sub_title_color;
    }

    public void setSub_title_color(String sub_title_color) {
        this.sub_title_color = sub_title_color;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
