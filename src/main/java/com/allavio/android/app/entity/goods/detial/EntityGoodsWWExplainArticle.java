package com.allavio.android.app.entity.goods.detial;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityGoodsWWExplainArticle extends BasicEntity {
}
