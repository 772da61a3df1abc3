/*
 * Holder for a header of the 1088 template type and a list of experience items, set and read only
 * through accessors.
 */
package com.allavio.android.app.goods.entity.template;

import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.entity.template.template1005.ExperienceItemEntity;

import java.util.List;

public class TemplateEntity1005 extends BasicTemplateEntity {
    private TemplateEntity1088 header;
    /**
     * This field is package-visible, unlike header. It is null until set, and the getter returns
     * the same list reference.
     */
    List<ExperienceItemEntity> items;

    public TemplateEntity1088 getHeader() {
        return header;
    }

    public void setHeader(TemplateEntity1088 header) {
        this.header = header;
    }

    public List<ExperienceItemEntity> getItems() {
        return items;
    }

    public void setItems(List<ExperienceItemEntity> items) {
        this.items = items;
    }

}
