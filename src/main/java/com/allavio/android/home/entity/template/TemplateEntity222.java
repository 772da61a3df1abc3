/*
 * Holds a single TemplateDataEntity222 payload behind a plain getter and setter, with no parsing
 * of its own.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.BasicTemplateEntity;

public class TemplateEntity222 extends BasicTemplateEntity {
    public TemplateDataEntity222 getData() {
        return data;
    }

    public void setData(TemplateDataEntity222 data) {
        this.data = data;
    }

    private TemplateDataEntity222 data;

}
