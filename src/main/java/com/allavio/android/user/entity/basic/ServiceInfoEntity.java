package com.allavio.android.user.entity.basic;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * 用户中心首页的服务信息（service_info）
 */
public class ServiceInfoEntity extends BasicEntity {
}
