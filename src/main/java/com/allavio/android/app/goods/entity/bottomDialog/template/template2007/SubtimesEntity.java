/*
 * Holds one period option of a periodic purchase. The selected flag is stored as the int from the
 * data but exposed as a boolean.
 */
package com.allavio.android.app.goods.entity.bottomDialog.template.template2007;

import com.allavio.android.app.base.basic.BasicEntity;

/** 周期购的一档期数：subtimes 期，每期价格 price（原价 discount_price），is_selected 为 1 表示选中 */
public class SubtimesEntity extends BasicEntity {
    private int subtimes;
    /**
     * Both prices are doubles and can carry binary rounding error, so 0.1 + 0.2 gives
     * 0.30000000000000004 before any formatting.
     */
    private double price;
    private double discount_price;
    private int is_selected;

    public int getSubtimes() {
        return subtimes;
    }

    public void setSubtimes(int subtimes) {
        this.subtimes = subtimes;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(double discount_price) {
        this.discount_price = discount_price;
    }

    /**
     * Only the value 1 counts as selected; 0, 2 or any other int returns false.
     */
    public boolean getIs_selected() {
        return is_selected == 1;
    }

    public void setIs_selected(int is_selected) {
        this.is_selected = is_selected;
    }
}
