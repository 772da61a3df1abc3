/*
 * Immutable event carrying one flag that tells receivers whether to reload their page.
 */
package com.allavio.android.app.base.otto;

/**
 * 通知页面是否需要刷新（登录、绑定手机等之后）
 */
public class IsNeedRefreshPage {

    private final boolean isRefresh;

    public IsNeedRefreshPage(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
