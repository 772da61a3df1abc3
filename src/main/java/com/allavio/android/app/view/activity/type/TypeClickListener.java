/*
 * Callback that receives the EntityGoodsTypeInfo of the category cell the user tapped.
 */
package com.allavio.android.app.view.activity.type;

import com.allavio.android.app.entity.goods.type.EntityGoodsTypeInfo;

/**
 * 分类视图中点击某一个分类后执行的逻辑
 */
public interface TypeClickListener {

	void onClickType(EntityGoodsTypeInfo type);
}
