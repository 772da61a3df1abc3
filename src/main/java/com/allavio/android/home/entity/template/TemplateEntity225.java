/*
 * Holds a single TemplateDataEntity225 payload behind a plain getter and setter, with no parsing
 * of its own.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.BasicTemplateEntity;

public class TemplateEntity225 extends BasicTemplateEntity {

    public TemplateDataEntity225 getData() {
        return data;
    }

    public void setData(TemplateDataEntity225 data) {
        this.data = data;
    }

    private TemplateDataEntity225 data;

}
