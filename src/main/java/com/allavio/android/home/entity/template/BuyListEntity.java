/*
 * Wraps one CurrentBuyEntity; the field is public, so it can also be read and written without the
 * accessors.
 */
package com.allavio.android.home.entity.template;

/**
 * 购买数据
 */
public class BuyListEntity {
    public CurrentBuyEntity current_buy;

    public CurrentBuyEntity getCurrent_buy() {
        return current_buy;
    }

    public void setCurrent_buy(CurrentBuyEntity current_buy) {
        this.current_buy = current_buy;
    }
}
