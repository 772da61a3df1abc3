package com.allavio.android.goods.listener.bottomDialog;

/**
 * Single callback delivering a new price as a string.
 */
public interface PeriodChangeBasicInfoListener {
    void changePrice(String newPrice);
}
