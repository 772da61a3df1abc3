/*
 * Plain holder for one endorsement's label and description text, with only getters and setters;
 * both fields stay null until set.
 */
package com.allavio.android.home.entity.template;

/**
 * 模板226-背书
 */
public class EndorseEntity {
    private String label;
    private String desc;

    public String getLabel() {
        return label;
    }

    public String getDesc() {
        return desc;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
