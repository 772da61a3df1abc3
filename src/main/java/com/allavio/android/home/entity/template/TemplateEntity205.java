/*
 * Carries one TemplateDataEntity205 as the data of a BasicTemplateEntity; the field is null until
 * setData assigns it.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.BasicTemplateEntity;

public class TemplateEntity205 extends BasicTemplateEntity {
    private TemplateDataEntity205 data;

    public TemplateDataEntity205 getData() {
        return data;
    }

    public void setData(TemplateDataEntity205 data) {
        this.data = data;
    }
}
