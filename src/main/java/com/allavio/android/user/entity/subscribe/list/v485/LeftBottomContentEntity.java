/*
 * Holds the bottom-left text of a subscription card and its amount, set through setters.
 */
package com.allavio.android.user.entity.subscribe.list.v485;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * 订阅卡片左下角：文字及金额
 */
public class LeftBottomContentEntity extends BasicEntity {
    private String content;
    /**
     * Kept as a string for display; it is never parsed here.
     */
    private String money;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
