/*
 * Holds one row of subscription detail template 5, a left name and a right value, filled through
 * setters.
 */
package com.allavio.android.user.mvp.model.subscribe;

/**
 * 订阅详情模板5的一行：左侧名称、右侧数值（由 label_list 解析）
 */
public class SubscribeDetailTemplate5Item {
    private String left_label;
    /**
     * Null until setRight_label is called.
     */
    private String right_label;

    public String getLeft_label() {
        return left_label;
    }

    public void setLeft_label(String left_label) {
        this.left_label = left_label;
    }

    public String getRight_label() {
        return right_label;
    }

    public void setRight_label(String right_label) {
        this.right_label = right_label;
    }
}
