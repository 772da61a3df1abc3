package com.allavio.android.app.base.otto;

/**
 * 用户登录状态改变事件
 */
public class LoginStateEvent {
}
