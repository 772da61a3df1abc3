/*
 * Always built with type 0 and position 0 through the base class, and carries one message string
 * returned by getMessage.
 */
package com.allavio.android.app.manager.otto.ottoevent;

/**
 * 分享第三方平台时消息通知页面结束分享窗口
 */
public class ClickEventByShareToThird extends BaseClickEvent {
    private String message = "";
    public ClickEventByShareToThird(String message) {
        super(0,0);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
