/*
 * Callback through which a listener is told to rebuild its tabs from a new list of goods category
 * entities.
 */
package com.allavio.android.user.listener;

import com.allavio.android.user.entity.mycycle.MyCycleGoodsCateListEntity;

import java.util.List;

public interface OnMyCycleDeliveryListener {
    /**
     * 通知去切换TabListener里面的商品分类数据
     */
    void changeTabLayout(List<MyCycleGoodsCateListEntity> tabList);
}
