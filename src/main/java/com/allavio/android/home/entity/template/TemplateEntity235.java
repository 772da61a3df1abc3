/*
 * Holds one TemplateDataEntity235 as its data payload and adds nothing to its base beyond a getter
 * and setter.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.BasicTemplateEntity;

/**
 * Type=235
 */
public class TemplateEntity235 extends BasicTemplateEntity {

    private TemplateDataEntity235 data;

    public TemplateDataEntity235 getData() {
        return data;
    }

    public void setData(TemplateDataEntity235 data) {
        this.data = data;
    }

}
