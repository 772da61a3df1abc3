/*
 * Carries one TemplateDataEntity214 as the data of a BasicTemplateEntity; the field is null until
 * setData assigns it.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.BasicTemplateEntity;

public class TemplateEntity214 extends BasicTemplateEntity{
    private TemplateDataEntity214 data;

    public TemplateDataEntity214 getData() {
        return data;
    }

    public void setData(TemplateDataEntity214 data) {
        this.data = data;
    }
}
