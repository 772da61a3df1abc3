/*
 * Models the expandable delay-compensation section of a bottom dialog: a title, a subtitle, an
 * expand flag and rows of dates and text. The rows reuse StockPreSaleItemEntity from template
 * 1001, so both places share one row shape.
 */
package com.allavio.android.app.goods.entity.bottomDialog.template;

import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.entity.template.template1001.StockPreSaleItemEntity;
import java.util.List;

/** 延期赔付说明（可展开） */
public class BottomDialogTemplate2005 extends BasicTemplateEntity {
    private String title;
    private String sub_title;
    /**
     * expand defaults to false, so a flag the data never sets reads as not expanded.
     */
    private boolean expand;
    private List<StockPreSaleItemEntity> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public List<StockPreSaleItemEntity> getItems() {
        return items;
    }

    public void setItems(List<StockPreSaleItemEntity> items) {
        this.items = items;
    }
}
