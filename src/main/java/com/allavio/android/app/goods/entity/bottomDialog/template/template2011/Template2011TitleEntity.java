/*
 * Holds a fixed group heading row for the coupon list. The item type and title are given once at
 * construction, and the title cannot change afterwards.
 */
package com.allavio.android.app.goods.entity.bottomDialog.template.template2011;

import com.allavio.android.app.base.basic.BasicEntity;

/** 领券弹窗列表中的分组标题行 */
public class Template2011TitleEntity extends BasicEntity {
    private final String title;

    public Template2011TitleEntity(int itemType, String title) {
        super(itemType);
        setItemType(itemType);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
