/*
 * Declares the header and content operations a page exposes: right-side button content by
 * resource, URL, text or two resources, back icon, title, text colour, content layout, visibility
 * toggles for the back and head areas, and a skin-change notification.
 */
package com.allavio.android.app.view.mainback;

import android.content.res.ColorStateList;

/**
 * 定义页面控件操作所需要用到的方法接口
 */
public interface ActivityFunctions {
    void setRightRes(int imageId);

    void setRightRes(String imageUrl);

    void setRight(String content);

    void setRight(int res1, int res2);

    void setHeadback(int imageId);

    void setTitle(String title);

    void setRightRes(String image_normal, String image_selected);

    void setTextColor(ColorStateList color);

    void setContentViews(int mainLayoutId);

    void setVisiBack(boolean isOverall);

    void setVisiHead(boolean isOverall);

    /**
     * 主动通知皮肤改变，用于换肤时的处理
     */
    void notifySkinChanged();
}
