/*
 * Plain holder for a CDN entry's cache key, version and URL, with getters and setters only. There
 * is no JSON parsing, and every field starts as null until it is set.
 */
package com.allavio.android.app.entity.http;

public class CdnInfoEntity {
    private String cache_key;
    private String cdn_version;
    private String url;

    public String getCache_key() {
        return cache_key;
    }

    public void setCache_key(String cache_key) {
        this.cache_key = cache_key;
    }

    public String getCdn_version() {
        return cdn_version;
    }

    public void setCdn_version(String cdn_version) {
        this.cdn_version = cdn_version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
