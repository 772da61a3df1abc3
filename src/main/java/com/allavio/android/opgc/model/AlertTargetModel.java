package com.allavio.android.opgc.model;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * 内容页首页回复中的提醒跳转（alert_target 的一项）
 */
public class AlertTargetModel extends BasicEntity {
}
