/*
 * Holds a left and a right label, each with its own colour string, and reports whether each label
 * is present; SubscribePurchaseEntityV485 uses those checks to decide which coloured spans go into
 * its insured text.
 */
package com.allavio.android.user.entity.subscribe.list.v485;

import com.allavio.android.app.base.basic.BasicEntity;

public class InsuredTextEntity extends BasicEntity {

    private String left_color;
    private String left_label;
    private String right_color;
    private String right_label;

    public String getLeft_color() {
        return left_color;
    }

    public String getLeft_label() {
        return left_label;
    }

    public String getRight_color() {
        return right_color;
    }

    public String getRight_label() {
        return right_label;
    }

    public void setLeft_color(String left_color) {
        this.left_color = left_color;
    }

    public void setLeft_label(String left_label) {
        this.left_label = left_label;
    }

    public void setRight_color(String right_color) {
        this.right_color = right_color;
    }

    public void setRight_label(String right_label) {
        this.right_label = right_label;
    }
    /**
     * A label counts as absent when it is Java null or the literal four-character text "null", so
     * either form makes this return false.
     */
    public boolean hasLeft_label(){
        return !"null".equals(left_label)&&left_label!=null;
    }
    public boolean hasRight_label(){
        return !"null".equals(right_label)&&right_label!=null;
    }
}
