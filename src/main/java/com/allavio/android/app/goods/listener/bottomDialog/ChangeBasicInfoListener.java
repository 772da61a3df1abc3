package com.allavio.android.app.goods.listener.bottomDialog;

public interface ChangeBasicInfoListener {
    /**
     * 改变现价和原价
     * @param priceInfo
     * @param priceOriginInfo
     * @param isZeroPrice 是否为组合承载 原价
     */
    void changePriceInfo(String priceInfo, String priceOriginInfo, boolean isZeroPrice);
}
