package com.allavio.android.goods.listener.bottomDialog;

/**
 * 期数联动监听
 */
public interface PeriodLinkageListener {
    /**
     * pos is the index of the selected period option.
     */
    void obtainPrice(double price,double originPrice,int pos);
}
