/*
 * Wraps one TemplateDataEntity206 as the data payload of a BasicTemplateEntity; data stays null
 * until setData is called.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.BasicTemplateEntity;

public class TemplateEntity206 extends BasicTemplateEntity {
    private TemplateDataEntity206 data;

    public TemplateDataEntity206 getData() {
        return data;
    }

    public void setData(TemplateDataEntity206 data) {
        this.data = data;
    }
}
