/*
 * Wraps one TemplateDataEntity218 as the data payload of a BasicTemplateEntity; data stays null
 * until setData is called.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.BasicTemplateEntity;

public class TemplateEntity218 extends BasicTemplateEntity{
    private TemplateDataEntity218 data;

    public TemplateDataEntity218 getData() {
        return data;
    }

    public void setData(TemplateDataEntity218 data) {
        this.data = data;
    }
}
