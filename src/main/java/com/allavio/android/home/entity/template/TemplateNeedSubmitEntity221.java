/*
 * Holds the id and type strings to be submitted for one item; both are null until set, and nothing
 * here validates them.
 */
package com.allavio.android.home.entity.template;

/**
 * 猜你喜欢-不感兴趣提交参数
 */
public class TemplateNeedSubmitEntity221 {
    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
