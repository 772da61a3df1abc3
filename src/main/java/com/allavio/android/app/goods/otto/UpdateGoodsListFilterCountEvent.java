/*
 * Immutable event carrying one goods count, fixed at construction and read through its only
 * getter.
 */
package com.allavio.android.app.goods.otto;

/** 商品列表筛选后的结果数，筛选面板据此刷新“确定（N 件）” */
public class UpdateGoodsListFilterCountEvent {
    private final int goodsCount;

    public UpdateGoodsListFilterCountEvent(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getGoodsCount() {
        return goodsCount;
    }
}
