/*
 * Template 2006 data for the bottom dialog: a list of item entities on top of the shared template
 * base, with one getter and setter.
 */
package com.allavio.android.app.goods.entity.bottomDialog.template;

import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.entity.bottomDialog.template.template2006.TemplateItemsEntity2006;

import java.util.List;

public class BottomDialogTemplate2006 extends BasicTemplateEntity {

    /**
     * Null until it is set; the getter hands back the stored list itself.
     */
    private List<TemplateItemsEntity2006> items;

    public List<TemplateItemsEntity2006> getItems() {
        return items;
    }

    public void setItems(List<TemplateItemsEntity2006> items) {
        this.items = items;
    }
}
