/*
 * Template bean whose items are plain ImagesEntity values rather than a dedicated item type,
 * together with an items_per_row count. Both are set and read only through accessors, and the
 * count reads 0 until it is set.
 */
package com.allavio.android.user.entity.template;

import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.user.entity.basic.BasicTemplateEntity;

import java.util.List;

/**
 * <p>Description:我的宾报-->认养认购模板</p>
 *
 */
public class TemplateEntity24 extends BasicTemplateEntity {
    private List<ImagesEntity> items;
    private int items_per_row;

    public List<ImagesEntity> getItems() {
        return items;
    }

    public int getItems_per_row() {
        return items_per_row;
    }

    public void setItems(List<ImagesEntity> items) {
        this.items = items;
    }

    public void setItems_per_row(int items_per_row) {
        this.items_per_row = items_per_row;
    }
}
