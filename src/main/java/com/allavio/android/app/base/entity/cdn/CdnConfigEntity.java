/*
 * Pairs a CDN URL with a field name; both are null until set when the no-arg constructor is used.
 */
package com.allavio.android.app.base.entity.cdn;

public class CdnConfigEntity {
    private String url;//cdn地址
    private String field_name;//字段名称

    public CdnConfigEntity() {
    }

    public CdnConfigEntity(String url, String field_name) {
        this.url = url;
        this.field_name = field_name;
    }

    public String getField_name() {
        return field_name;
    }

    public String getUrl() {
        return url;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
