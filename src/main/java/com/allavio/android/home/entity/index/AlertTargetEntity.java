package com.allavio.android.home.entity.index;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * 首页初始化下发的弹窗跳转项(alert_target)；本模块只透传，不读取字段
 */
public class AlertTargetEntity extends BasicEntity {
}
