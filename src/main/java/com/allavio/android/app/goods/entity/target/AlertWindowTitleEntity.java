package com.allavio.android.app.goods.entity.target;

/**
 * 弹框的标题（文字），由 ShowWindowTarget 的 alert_window_title 解析而来
 */
public class AlertWindowTitleEntity extends TextEntity {
}
