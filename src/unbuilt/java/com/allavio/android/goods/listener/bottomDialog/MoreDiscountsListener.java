package com.allavio.android.goods.listener.bottomDialog;

/**
 * 更多优惠数量修改的下发监听
 */
public interface MoreDiscountsListener {
    //最终的商品数量回填
    void updateBuyNum(int buyNum, boolean isChangeOld);
}
