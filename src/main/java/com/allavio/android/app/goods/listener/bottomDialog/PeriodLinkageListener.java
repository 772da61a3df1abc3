package com.allavio.android.app.goods.listener.bottomDialog;

public interface PeriodLinkageListener {
    /**
     * 连接期数与价格变更连动
     * @param price
     * @param priceOrigin
     * @param periods
     */
    void obtainPrice(double price, double priceOrigin, int periods );
}
