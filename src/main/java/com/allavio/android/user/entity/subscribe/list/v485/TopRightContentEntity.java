/*
 * Holds the status text in the top-right corner of a subscription card and its color, set through
 * setters.
 */
package com.allavio.android.user.entity.subscribe.list.v485;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * 订阅卡片右上角：订阅状态文字及颜色
 */
public class TopRightContentEntity extends BasicEntity {
    private String content;
    private String color;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
