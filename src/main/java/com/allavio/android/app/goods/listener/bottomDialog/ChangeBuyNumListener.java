/*
 * Callback that receives a new purchase quantity so the discount section can be refreshed.
 */
package com.allavio.android.app.goods.listener.bottomDialog;

public interface ChangeBuyNumListener {
    /**
     * 改变购买数量
     * @param buyNum
     */
    void updateMoreDiscountsPart(int buyNum);
}
