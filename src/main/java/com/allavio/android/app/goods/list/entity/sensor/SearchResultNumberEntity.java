package com.allavio.android.app.goods.list.entity.sensor;

import com.allavio.android.app.base.basic.BasicEntity;

/** 搜索结果数的埋点数据（只透传） */
public class SearchResultNumberEntity extends BasicEntity {
}
