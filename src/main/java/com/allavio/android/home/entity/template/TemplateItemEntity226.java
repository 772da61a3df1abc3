/*
 * Pairs a header image with a list of TemplateDataEntity226 items on top of BasicTemplateEntity;
 * its ImagesEntity comes from the app.base.entity package, not home.entity.basic.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.home.entity.basic.BasicTemplateEntity;

import java.util.List;

/**
 * 七古四宝
 */

public class TemplateItemEntity226 extends BasicTemplateEntity {
    private ImagesEntity header;
    private List<TemplateDataEntity226> list;

    public ImagesEntity getHeader() {
        return header;
    }

    public List<TemplateDataEntity226> getList() {
        return list;
    }

    public void setHeader(ImagesEntity header) {
        this.header = header;
    }

    public void setList(List<TemplateDataEntity226> list) {
        this.list = list;
    }
}
