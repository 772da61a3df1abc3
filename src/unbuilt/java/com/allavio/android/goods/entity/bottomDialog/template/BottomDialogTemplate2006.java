/*
 * Holds the item list for the planned-purchase nature template on top of BasicTemplateEntity.
 */
package com.allavio.android.goods.entity.bottomDialog.template;

import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.entity.bottomDialog.template.template2006.TemplateItemsEntity2006;

import java.util.List;

//计划购买 性质
public class BottomDialogTemplate2006 extends BasicTemplateEntity{
    /**
     * Null until set; the getter hands back the stored list itself.
     */
    private List<TemplateItemsEntity2006> items;

    public List<TemplateItemsEntity2006> getItems() {
        return items;
    }

    public void setItems(List<TemplateItemsEntity2006> items) {
        this.items = items;
    }
}
