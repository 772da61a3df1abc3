/*
 * Posts a login-refresh event carrying a reason to the shared bus; null or empty reasons are
 * dropped without posting.
 */
package app.util;

import android.text.TextUtils;

import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.LoginRefreshEvent;

/**
 * 登录态刷新总线工具类
 * 集中对外暴露发送事件入口
 */
public class LoginRefreshBus {
    public static void postLoginRefresh(String reason) {
        if (!TextUtils.isEmpty(reason)) {
            BusProvider.getInstance().post(new LoginRefreshEvent(reason));
        }
    }
}
