package com.allavio.android.goods.listener.bottomDialog;

/**
 * Single callback carrying a new purchase quantity to another dialog part.
 */
public interface ChangeBuyNumListener {
    /**
     * 更多优惠弹窗购物车数量改变联动
     * @param buyNum
     */
    void updateMoreDiscountsPart(int buyNum);
}
