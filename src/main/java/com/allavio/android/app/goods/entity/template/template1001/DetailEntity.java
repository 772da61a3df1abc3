/*
 * Holds the delay-compensation dialog content: a title object, StockPreSaleItemEntity rows and a
 * description string. It is a plain object, not a BasicEntity, and its list field is named item
 * even though it holds many rows.
 */
package com.allavio.android.app.goods.entity.template.template1001;

import java.util.List;

/** 延期赔付弹窗内容 */
public class DetailEntity {
    private StockPreSaleTitleEntity title;
    private List<StockPreSaleItemEntity> item;
    private String desc;

    public StockPreSaleTitleEntity getTitle() {
        return title;
    }

    public void setTitle(StockPreSaleTitleEntity title) {
        this.title = title;
    }

    public List<StockPreSaleItemEntity> getItem() {
        return item;
    }

    public void setItem(List<StockPreSaleItemEntity> item) {
        this.item = item;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
