package com.allavio.android.app.goods.list.entity.condition_second_list;

import com.allavio.android.app.base.basic.BasicEntity;

/** 商品列表二级筛选条件（页面只透传，不读字段） */
public class ConditionSecondListEntity extends BasicEntity {
}
