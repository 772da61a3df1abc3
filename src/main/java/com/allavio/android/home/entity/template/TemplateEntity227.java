/*
 * Holds a single TemplateDataEntity227 payload behind a plain getter and setter, with no parsing
 * of its own.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.BasicTemplateEntity;

public class TemplateEntity227 extends BasicTemplateEntity {
    public TemplateDataEntity227 getData() {
        return data;
    }

    public void setData(TemplateDataEntity227 data) {
        this.data = data;
    }

    private TemplateDataEntity227 data;

}
