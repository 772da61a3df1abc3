/*
 * Wraps a list of TemplateDataEntity219 items, not a single object, as the data of a
 * BasicTemplateEntity; the list is null until setData runs.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.BasicTemplateEntity;

import java.util.List;

public class TemplateEntity219 extends BasicTemplateEntity {
    private List<TemplateDataEntity219> data;

    public List<TemplateDataEntity219> getData() {
        return data;
    }

    public void setData(List<TemplateDataEntity219> data) {
        this.data = data;
    }
}
