/*
 * Holder of related item entries that exposes only a getter. Nothing shown here assigns items, so
 * it stays null unless the parent or other code fills it.
 */
package com.allavio.android.app.goods.entity.template;

import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.entity.template.template1007.RelatedItemEntity;

import java.util.List;

/**
 * @brief 相关好物1007
 **/

public class TemplateEntity1007 extends BasicTemplateEntity {
    private List<RelatedItemEntity> items;

    public List<RelatedItemEntity> getItems() {
        return items;
    }
}
