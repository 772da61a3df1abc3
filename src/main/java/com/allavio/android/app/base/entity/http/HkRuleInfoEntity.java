/*
 * Pairs a string key with a HkRulePatternEntity; both fields are null until their setters run.
 */
package com.allavio.android.app.base.entity.http;

public class HkRuleInfoEntity {
    private String key;
    private HkRulePatternEntity pattern;

    public HkRuleInfoEntity() {
    }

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
