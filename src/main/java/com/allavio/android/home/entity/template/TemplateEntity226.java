/*
 * Holds a single TemplateItemEntity226 payload, with no parsing of its own.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.BasicTemplateEntity;

public class TemplateEntity226 extends BasicTemplateEntity {
    /**
     * Public, so it can be read or replaced directly as well as through the accessors.
     */
    public TemplateItemEntity226 data;

    public TemplateItemEntity226 getData() {
        return data;
    }

    public void setData(TemplateItemEntity226 data) {
        this.data = data;
    }


}
