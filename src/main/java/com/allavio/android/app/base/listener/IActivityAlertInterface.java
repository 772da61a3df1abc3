/*
 * Hands the loaded activity-alert text back to the requester.
 */
package com.allavio.android.app.base.listener;

/**
 * 用于反馈活动弹框提示内容数据获取的结果处理事件
 */
public interface IActivityAlertInterface {
    void onLoadActivityAlert(String activityAlert);
}
