/*
 * Carries one TemplateDataEntity217 as the data of a BasicTemplateEntity, with data left null
 * until setData runs.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.BasicTemplateEntity;

public class TemplateEntity217 extends BasicTemplateEntity {
    private TemplateDataEntity217 data;

    public TemplateDataEntity217 getData() {
        return data;
    }

    public void setData(TemplateDataEntity217 data) {
        this.data = data;
    }
}
