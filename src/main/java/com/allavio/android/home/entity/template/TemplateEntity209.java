/*
 * Wraps one TemplateDataEntity209 as the data payload of a BasicTemplateEntity; data stays null
 * until setData is called.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.BasicTemplateEntity;

public class TemplateEntity209 extends BasicTemplateEntity {
    private TemplateDataEntity209 data;

    public TemplateDataEntity209 getData() {
        return data;
    }

    public void setData(TemplateDataEntity209 data) {
        this.data = data;
    }
}
