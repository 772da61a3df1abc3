/*
 * Posts a LoginRefreshEvent carrying the page name to the shared bus so subscribers can refresh
 * that page.
 */
package com.allavio.android.app.base.utils;

import android.text.TextUtils;

import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.LoginRefreshEvent;

/**
 * <pre>
 * describe  页面刷新的工具类
 *
 * </pre>
 */
public class PageRefreshUtil {

    /**
     * 页面刷新的方法
     * @param pageName 刷新页面的名称
     */
    public static void pageRefresh(String pageName) {

        //判空
        if (TextUtils.isEmpty(pageName)) {
            // A null or empty name posts nothing.
            return;
        }

        //用于刷新页面
        LoginRefreshEvent refreshEvent = new LoginRefreshEvent(pageName);
        BusProvider.getInstance().post(refreshEvent);
    }
}
