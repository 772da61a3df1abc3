/*
 * Holds one row shared by the delay-compensation detail and bottom dialog template 2005. The date
 * is kept as text, so no date parsing happens here.
 */
package com.allavio.android.app.goods.entity.template.template1001;

import com.allavio.android.app.base.basic.BasicEntity;

/** 延期赔付的一行：日期与说明 */
public class StockPreSaleItemEntity extends BasicEntity {
    private String date;
    private String str;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
