/*
 * Carries one string set in the constructor and read back through its getter; a null argument
 * stays null.
 */
package com.allavio.android.app.manager.otto;

/**
 * 登陆成功后页面最需要刷新的逻辑
 */
public class LoginRefreshEvent {
    private String refreshPages = null;//数据,用于向其它页面发送通知

    public LoginRefreshEvent(String refreshPages) {
        this.refreshPages = refreshPages;
    }

    public String getRefreshPages() {
        return refreshPages;
    }
}
