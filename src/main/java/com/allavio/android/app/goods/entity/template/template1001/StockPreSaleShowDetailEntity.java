package com.allavio.android.app.goods.entity.template.template1001;

import com.allavio.android.app.base.basic.BasicEntity;

/** 预售延期赔付的详情入口（页面不读字段） */
public class StockPreSaleShowDetailEntity extends BasicEntity {
}
