/*
 * Event carrying a message for sharing to a third party; it passes zero for both base event values
 * and keeps the given text.
 */
package com.allavio.android.app.ottoevent;

import com.allavio.android.app.base.otto.BaseClickEvent;

/**
 * 第三方进行分享
 */
public class ClickEventByShareToThird extends BaseClickEvent {
    private String message="";

    public ClickEventByShareToThird(String message) {
        super(0, 0);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
