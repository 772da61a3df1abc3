/*
 * Holds a length range plus a prefix and a suffix for a parameter value. Both lengths default to 0
 * and both strings to empty; the class only stores the values, and any matching against them
 * happens in its callers.
 */
package com.allavio.android.app.base.entity.http;

/**
 * 香港站参数规则：值的长度范围与前后缀
 */
public class HkRulePatternEntity {

    private int max_length;
    private int min_length;
    private String prefix = "";
    private String suffix = "";

    public int getMax_length() {
        return max_length;
    }

    public void setMax_length(int max_length) {
        this.max_length = max_length;
    }

    public int getMin_length() {
        return min_length;
    }

    public void setMin_length(int min_length) {
        this.min_length = min_length;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
