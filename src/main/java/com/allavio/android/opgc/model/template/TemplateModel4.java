/*
 * Template holding one TemplateItemModel4 in data, set only through setData, while type and
 * marginButtom are parsed by the base class.
 */
package com.allavio.android.opgc.model.template;

import com.allavio.android.opgc.model.base.BasicTemplateEntity;
import com.allavio.android.opgc.model.template.template4.TemplateItemModel4;

public class TemplateModel4 extends BasicTemplateEntity {
    private TemplateItemModel4 data;

    public TemplateItemModel4 getData() {
        return data;
    }

    public void setData(TemplateItemModel4 data) {
        this.data = data;
    }
}
