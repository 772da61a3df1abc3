package com.allavio.android.app.goods.listener.bottomDialog;

public interface MoreDiscountsListener {
    /**
     * 更新购买数量
     * @param type
     * @param isShowNoEnoughToast
     */
    void updateBuyNum(int type, boolean isShowNoEnoughToast);
}
