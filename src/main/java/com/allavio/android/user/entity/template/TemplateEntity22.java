/*
 * Plain template bean holding three lists (express entries, history entries and header items) plus
 * a per-row count. It declares no parsing of its own and exposes only getters and setters.
 */
package com.allavio.android.user.entity.template;

import com.allavio.android.user.entity.basic.BasicTemplateEntity;

import java.util.List;

public class TemplateEntity22 extends BasicTemplateEntity{
    private List<TemplateItemExpressDataEntity22> express_data;
    private List<TemplateItemHistoryDataEntity22> history_data;
    private List<TemplateItemHeaderEntity22> items;
    /**
     * Primitive int, so it reads 0 until it is set. Code that lays items out by this count gets 0,
     * not a missing value, when the field was never filled.
     */
    private int items_per_row;


    public List<TemplateItemExpressDataEntity22> getExpress_data() {
        return express_data;
    }

    public List<TemplateItemHistoryDataEntity22> getHistory_data() {
        return history_data;
    }

    public List<TemplateItemHeaderEntity22> getItems() {
        return items;
    }

    public int getItems_per_row() {
        return items_per_row;
    }

    public void setExpress_data(List<TemplateItemExpressDataEntity22> express_data) {
        this.express_data = express_data;
    }

    public void setHistory_data(List<TemplateItemHistoryDataEntity22> history_data) {
        this.history_data = history_data;
    }

    public void setItems(List<TemplateItemHeaderEntity22> items) {
        this.items = items;
    }

    public void setItems_per_row(int items_per_row) {
        this.items_per_row = items_per_row;
    }
}
