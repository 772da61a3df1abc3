package com.allavio.android.user.entity.main;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * 用户中心首页的客服信息（customer_service）
 */
public class CustomerServiceEntity extends BasicEntity {
}
