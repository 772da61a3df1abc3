/*
 * Callback that passes a price string on to the bottom specification view.
 */
package com.allavio.android.app.goods.listener.bottomDialog;

public interface PeriodChangeBasicInfoListener {
    /**
     * 价格变更更新到底部标准规格画面
     * @param buyNum
     */
    void changePrice(String buyNum);
}
