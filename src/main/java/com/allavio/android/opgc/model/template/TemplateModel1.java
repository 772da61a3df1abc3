/*
 * Template whose data is one TemplateItemModel1; the inherited FormatByJSON fills only type and
 * marginButtom, so data comes in through setData.
 */
package com.allavio.android.opgc.model.template;

import com.allavio.android.opgc.model.base.BasicTemplateEntity;
import com.allavio.android.opgc.model.template.template1.TemplateItemModel1;

public class TemplateModel1 extends BasicTemplateEntity {
    private TemplateItemModel1 data;

    public TemplateItemModel1 getData() {
        return data;
    }

    public void setData(TemplateItemModel1 data) {
        this.data = data;
    }
}
