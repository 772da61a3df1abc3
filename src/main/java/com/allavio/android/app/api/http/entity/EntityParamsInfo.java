/*
 * Holds one key and value that cannot change. toString joins them with "=": key "page" and value
 * "2" give "page=2".
 */
package com.allavio.android.app.api.http.entity;

/**
 * 一个请求参数：key=value
 */
public class EntityParamsInfo {
    private final String key;
    private final String value;

    public EntityParamsInfo(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
