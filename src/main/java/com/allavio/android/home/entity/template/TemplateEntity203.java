/*
 * Wraps one TemplateDataEntity203 as the data of a BasicTemplateEntity, with data left null until
 * setData runs.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.BasicTemplateEntity;

public class TemplateEntity203 extends BasicTemplateEntity {
    private TemplateDataEntity203 data;

    public TemplateDataEntity203 getData() {
        return data;
    }

    public void setData(TemplateDataEntity203 data) {
        this.data = data;
    }
}
