/*
 * Maps one row of the cdninfo table through the xutils annotations, with each field tied to a
 * column by its @Column name. The getters and setters let other code read or fill an instance that
 * holds a url, a cdn version string and a cache key beside the integer id.
 */
package com.allavio.android.app.db;

import com.allavio.android.app.imageloader.xutils.db.annotation.Column;
import com.allavio.android.app.imageloader.xutils.db.annotation.Table;

@Table(name = "cdninfo")
public class CdnInfoModel {
    @Column(column = "id")
    private int id;

    @Column(column = "url")
    private String url;

    @Column(column="cdn_version")
    private String cdn_version;

    @Column(column="cache_key")
    private String cache_key;

    public String getCache_key() {
        return cache_key;
    }

    public String getCdn_version() {
        return cdn_version;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setCache_key(String cache_key) {
        this.cache_key = cache_key;
    }

    public void setCdn_version(String cdn_version) {
        this.cdn_version = cdn_version;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
