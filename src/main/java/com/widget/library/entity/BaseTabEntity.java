/*
 * Tab data whose type defaults to image; TabTextEntity overrides getTabType to report text.
 */
package com.widget.library.entity;

/**
 * 选项卡数据：类型 0 为文字选项卡（TabTextEntity），其余为图片选项卡（TabImageEntity）
 */
public class BaseTabEntity {

    public static final int TAB_TYPE_TEXT = 0;
    public static final int TAB_TYPE_IMAGE = 1;

    public int getTabType() {
        return TAB_TYPE_IMAGE;
    }
}
