/*
 * Carries one TemplateDataEntity210 as the data of a BasicTemplateEntity; the field is null until
 * setData assigns it.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.BasicTemplateEntity;

public class TemplateEntity210 extends BasicTemplateEntity{
    private TemplateDataEntity210 data;

    public TemplateDataEntity210 getData() {
        return data;
    }

    public void setData(TemplateDataEntity210 data) {
        this.data = data;
    }
}
