/*
 * Immutable key and value of one request parameter: both fields are final, set once in the
 * constructor, and exposed read-only.
 */
package com.allavio.android.app.basic.http;

/**
 * 一个请求参数（参与 passkey 的计算）
 */
public class ParamsInfo {
    private final String key;
    private final String value;

    public ParamsInfo(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
