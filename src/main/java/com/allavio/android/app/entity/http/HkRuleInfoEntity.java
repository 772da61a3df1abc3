/*
 * Plain holder pairing a string key with a HkRulePatternEntity pattern; both start null and change
 * only through their setters.
 */
package com.allavio.android.app.entity.http;

import com.allavio.android.app.base.entity.http.HkRulePatternEntity;

public class HkRuleInfoEntity {
    private String key;
    private HkRulePatternEntity pattern;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public HkRulePatternEntity getPattern() {
        return pattern;
    }

    public void setPattern(HkRulePatternEntity pattern) {
        this.pattern = pattern;
    }
}
