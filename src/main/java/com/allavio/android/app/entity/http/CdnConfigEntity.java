/*
 * Plain holder pairing a CDN url with a field_name string; the two-argument constructor sets both,
 * while the no-argument one leaves both null until the setters are called.
 */
package com.allavio.android.app.entity.http;

public class CdnConfigEntity {
    private String url;
    private String field_name;

    public CdnConfigEntity() {
    }

    /**
     * @param url        CDN目标地址
     * @param field_name 替换的字符串
     */
    public CdnConfigEntity(String url, String field_name) {
        this.url = url;
        this.field_name = field_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getField_name() {
        return field_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }
}
