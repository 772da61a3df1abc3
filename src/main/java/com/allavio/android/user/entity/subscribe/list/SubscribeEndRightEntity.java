package com.allavio.android.user.entity.subscribe.list;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * 订阅卡片右下角内容（end_right）
 */
public class SubscribeEndRightEntity extends BasicEntity {
}
