/*
 * Wraps a single TemplateDataImageEntity payload on top of BasicTemplateEntity; data stays null
 * until setData is called.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.BasicTemplateEntity;

/**
 * 设置特殊样式-图片
 */

public class TemplateImageEntity extends BasicTemplateEntity {
    private TemplateDataImageEntity data;

    public TemplateDataImageEntity getData() {
        return data;
    }

    public void setData(TemplateDataImageEntity data) {
        this.data = data;
    }

}
