package com.allavio.android.goods.listener.bottomDialog;

/**
 * 更改基本信息回调
 */
public interface ChangeBasicInfoListener {
    /**
     *
     * @param price 折后
     * @param originalPrice 折前
     * @param changeOld
     */
    void changePriceInfo(String price,String originalPrice,boolean changeOld);
}
