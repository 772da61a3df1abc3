/*
 * Contract for views that can show a text badge and expose the helper that draws it.
 */
package com.allavio.android.app.base.widget.badeview;

/**
 * 可显示徽章的控件
 */
public interface BGABadgeable {

    void showTextBadge(String badgeText);

    BGABadgeViewHelper getBadgeViewHelper();
}
