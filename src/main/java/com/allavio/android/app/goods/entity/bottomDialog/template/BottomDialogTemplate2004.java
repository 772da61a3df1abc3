/*
 * Holds the quantity settings of the buy dialog as three ints, plus a stock hint string that is
 * null until set.
 */
package com.allavio.android.app.goods.entity.bottomDialog.template;

import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;

/** 购买数量：最少、最多、默认数量与库存提示 */
public class BottomDialogTemplate2004 extends BasicTemplateEntity {
    /**
     * Nothing here checks that min ≤ number ≤ max, and all three default to 0. Code that clamps
     * the quantity must therefore allow for a range that was never set.
     */
    private int min;
    private int max;
    private int number;
    private String stock_str;

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getStock_str() {
        return stock_str;
    }

    public void setStock_str(String stock_str) {
        this.stock_str = stock_str;
    }
}
