/*
 * Holds one delay-compensation tier as two strings, a description and the amount paid out. The
 * amount is text, so no arithmetic happens in this class.
 */
package com.allavio.android.app.goods.entity.bottomDialog.template.template2005;

import com.allavio.android.app.base.basic.BasicEntity;

/** 延期赔付的一档：说明与赔付金额 */
public class TemplateItemsEntity2005 extends BasicEntity {
    private String title;
    private String compensate_money;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCompensate_money() {
        return compensate_money;
    }

    public void setCompensate_money(String compensate_money) {
        this.compensate_money = compensate_money;
    }
}
