package com.allavio.android.app.goods.entity.template.template1001;

import com.allavio.android.app.base.basic.BasicEntity;

/** 运费/税费的提示（页面不读字段） */
public class NoticeEntity extends BasicEntity {
}
