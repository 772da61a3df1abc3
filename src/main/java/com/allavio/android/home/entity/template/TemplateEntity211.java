/*
 * Wraps one TemplateDataEntity211 as the data payload of a BasicTemplateEntity; data stays null
 * until setData is called.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.BasicTemplateEntity;

public class TemplateEntity211 extends BasicTemplateEntity{
    private TemplateDataEntity211 data;

    public TemplateDataEntity211 getData() {
        return data;
    }

    public void setData(TemplateDataEntity211 data) {
        this.data = data;
    }
}
