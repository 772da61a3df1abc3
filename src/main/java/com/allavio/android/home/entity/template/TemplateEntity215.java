/*
 * Wraps one TemplateDataEntity215 as the data payload of a BasicTemplateEntity; data stays null
 * until setData is called.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.BasicTemplateEntity;

public class TemplateEntity215 extends BasicTemplateEntity{
    private TemplateDataEntity215 data;

    public TemplateDataEntity215 getData() {
        return data;
    }

    public void setData(TemplateDataEntity215 data) {
        this.data = data;
    }
}
