/*
 * Operations an activity offers for its header and content: skin refresh, layout by resource id,
 * the right-side control's text, images and visibility, title, text colour, back and header
 * visibility, and header background.
 */
package com.allavio.android.app.base.view.mainback;

import android.content.res.ColorStateList;

public interface ActivityFunctions {
    void notifySkinChanged();

    void setContentViews(int resId);

    void setRight(int resId, int visi);

    void setRight(String text);

    void setRightRes(int resId);

    void setRightRes(String src);

    void setRightRes(String afterClick, String beforeClick);

    void setTextColor(ColorStateList colorStateList);

    void setTitle(String text);

    void setVisiBack(boolean visi);

    void setVisiHead(boolean visi);

    void setHeadback(int res);
}
