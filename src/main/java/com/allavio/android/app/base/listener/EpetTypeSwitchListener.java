/*
 * Callback that lets the implementer decide how to show the switch view.
 */
package com.allavio.android.app.base.listener;

public interface EpetTypeSwitchListener {
    /**
     * 显示切换图标事件 由使用着自己去进行处理 本接口另外一种事件处理方式也要支持
     */
    void showSwitchEpetView();


}
