/*
 * Gives one parameterless notification and declares no failure callback.
 */
package com.allavio.android.app.listenner;

/**
 * 加入购物车事件监听接口
 *
 * 成功回调
 */
public interface OnAddCarListener {
    public void success();
}
