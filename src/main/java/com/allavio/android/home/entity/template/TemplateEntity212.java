/*
 * Carries one TemplateDataEntity212 as the data of a BasicTemplateEntity, with data left null
 * until setData runs.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.BasicTemplateEntity;

public class TemplateEntity212 extends BasicTemplateEntity{
    private TemplateDataEntity212 data;

    public TemplateDataEntity212 getData() {
        return data;
    }

    public void setData(TemplateDataEntity212 data) {
        this.data = data;
    }
}
