/*
 * Base for the cart list's item mappings. The parent's two-argument initViews becomes a no-op, and
 * subclasses bind through the six-argument version instead. That version also receives the full
 * group list, the group and child positions, and the cart listener.
 */
package com.allavio.android.app.view.cart.mapping;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.cart.EntityCartOrderInfo;
import com.allavio.android.app.manager.cart.OnCartListener;

import java.util.List;

/**
 * 在购物车中的对应类型的Item项的数据与表示加载结构的对应关系的基类
 * 该类的定义要求：
 * 对应购物车类型的Item项的数据与表示加载结构的对应关系的基类，目前购物车的类型的Item项只有3种，继承自RecyclerViewIitemDataMapping
 * 因为购车中使用同一个Recycleview构建列表的。具体要求看父类
 */

public abstract class CarItemDataMapping<T extends BasicEntity> extends RecyclerViewItemDataMapping<T> {

    public CarItemDataMapping(int _type, int _layout) {
        super(_type, _layout);
    }

    @Override
    public void initViews(BaseViewHolder holder, T _data) {
    }

    public abstract void initViews(BaseViewHolder holder, T _data, List<EntityCartOrderInfo> mdatas, int groupPosition, int childPosition, OnCartListener _cartListener);
}
