/*
 * Text tab that holds its label and reports TAB_TYPE_TEXT instead of the image type BaseTabEntity
 * returns.
 */
package com.widget.library.entity;

/**
 * 文字选项卡
 */
public class TabTextEntity extends BaseTabEntity {

    private String text;

    public TabTextEntity(String text) {
        this.text = text;
    }

    @Override
    public int getTabType() {
        return TAB_TYPE_TEXT;
    }

    public String getText() {
        return text;
    }
}
