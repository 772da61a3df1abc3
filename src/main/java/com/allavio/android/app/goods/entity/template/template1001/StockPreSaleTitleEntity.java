/*
 * Holds a popup title and subtitle as plain strings with getters and setters; nothing parses them,
 * so both stay null until set.
 */
package com.allavio.android.app.goods.entity.template.template1001;

/** 延期赔付弹窗标题 */
public class StockPreSaleTitleEntity {
    private String title;
    private String sub_title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }
}
