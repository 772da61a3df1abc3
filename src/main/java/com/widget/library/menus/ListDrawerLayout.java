/*
 * A DrawerLayout with no added behaviour; its three constructors only pass their arguments
 * through, so it inflates from XML like the base class.
 */
package com.widget.library.menus;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * 列表页的筛选侧滑抽屉
 */
public class ListDrawerLayout extends DrawerLayout {

    public ListDrawerLayout(Context context) {
        super(context);
    }

    public ListDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
