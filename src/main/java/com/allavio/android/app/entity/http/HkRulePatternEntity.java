package com.allavio.android.app.entity.http;

/**
 * The pattern of a rule: length bounds and the prefix and suffix a value must carry (parsed by fastjson).
 */
public class HkRulePatternEntity {
    private int max_length;
    private int min_length;
    private String prefix;
    private String suffix;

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
