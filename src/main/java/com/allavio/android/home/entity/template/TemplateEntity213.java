/*
 * Wraps one TemplateDataEntity213 as the data payload of a BasicTemplateEntity; data stays null
 * until setData is called.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.BasicTemplateEntity;

public class TemplateEntity213 extends BasicTemplateEntity{
    private TemplateDataEntity213 data;

    public TemplateDataEntity213 getData() {
        return data;
    }

    public void setData(TemplateDataEntity213 data) {
        this.data = data;
    }
}
