/*
 * Holds the spec dialog's normal price as one display string, null until set.
 */
package com.allavio.android.app.goods.entity.bottomDialog.template.template2001;

import com.allavio.android.app.base.basic.BasicEntity;

/** 规格弹窗的普通价格 */
public class NormalPriceEntity extends BasicEntity {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
