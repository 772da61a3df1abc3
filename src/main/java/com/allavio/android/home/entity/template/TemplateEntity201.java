/*
 * Wraps one TemplateDataEntity201 as the data payload of a BasicTemplateEntity; data stays null
 * until setData is called.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.BasicTemplateEntity;

public class TemplateEntity201 extends BasicTemplateEntity {
    private TemplateDataEntity201 data;

    public TemplateDataEntity201 getData() {
        return data;
    }

    public void setData(TemplateDataEntity201 data) {
        this.data = data;
    }
}
