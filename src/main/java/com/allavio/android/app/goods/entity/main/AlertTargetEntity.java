package com.allavio.android.app.goods.entity.main;

import com.allavio.android.app.base.basic.BasicEntity;

/** 详情页的弹窗目标（页面不读字段） */
public class AlertTargetEntity extends BasicEntity {
}
