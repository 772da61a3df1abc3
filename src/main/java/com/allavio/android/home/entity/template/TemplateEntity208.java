/*
 * Carries one TemplateDataEntity208 as the data of a BasicTemplateEntity, with data left null
 * until setData runs.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.BasicTemplateEntity;

public class TemplateEntity208 extends BasicTemplateEntity{
    private TemplateDataEntity208 data;

    public TemplateDataEntity208 getData() {
        return data;
    }

    public void setData(TemplateDataEntity208 data) {
        this.data = data;
    }
}
