/*
 * Immutable event holding one string set at construction, read through getMessage.
 */
package com.allavio.android.app.base.otto;

/**
 * 网页中点击电话链接，message 为号码
 */
public class ClickEventByPhone {

    private final String message;

    public ClickEventByPhone(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
