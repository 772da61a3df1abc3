/*
 * Template bean holding a list of TemplateItemHeaderEntity25 and an items_per_row count. It adds
 * no parsing, so the list stays null and the count stays 0 until their setters are called.
 */
package com.allavio.android.user.entity.template;

import com.allavio.android.user.entity.basic.BasicTemplateEntity;

import java.util.List;

/**
 * <p>宾朋优选</p>
 *
 */
public class TemplateEntity25 extends BasicTemplateEntity {
    private List<TemplateItemHeaderEntity25> items;
    private int items_per_row;

    public List<TemplateItemHeaderEntity25> getItems() {
        return items;
    }

    public int getItems_per_row() {
        return items_per_row;
    }

    public void setItems(List<TemplateItemHeaderEntity25> items) {
        this.items = items;
    }

    public void setItems_per_row(int items_per_row) {
        this.items_per_row = items_per_row;
    }
}
