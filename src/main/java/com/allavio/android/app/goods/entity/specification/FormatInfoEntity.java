/*
 * Pairs a default format id with the list of available formats. Nothing here checks that the
 * default id matches an entry in the list, or that the list is non-null.
 */
package com.allavio.android.app.goods.entity.specification;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.List;

public class FormatInfoEntity extends BasicEntity {
    /**
     * 默认规格ID
     * */
    private String default_format;

    private List<FormatsEntity> formats;

    public String getDefault_format() {
        return default_format;
    }

    public List<FormatsEntity> getFormats() {
        return formats;
    }

    public void setDefault_format(String default_format) {
        this.default_format = default_format;
    }

    public void setFormats(List<FormatsEntity> formats) {
        this.formats = formats;
    }
}
