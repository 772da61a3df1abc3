/*
 * Pairs a request url with rule groups, where each inner list makes up one rule. The rules list
 * stays null until setRules is called.
 */
package com.allavio.android.app.base.entity.http;

import java.util.ArrayList;

/**
 * 一个接口地址的香港站规则组（组内全部满足为一条规则）
 */
public class HkRuleList {

    private String url = "";
    private ArrayList<ArrayList<HkRuleInfoEntity>> rules;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ArrayList<ArrayList<HkRuleInfoEntity>> getRules() {
        return rules;
    }

    public void setRules(ArrayList<ArrayList<HkRuleInfoEntity>> rules) {
        this.rules = rules;
    }
}
