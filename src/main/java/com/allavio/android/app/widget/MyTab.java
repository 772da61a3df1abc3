/*
 * A TabLayout that every constructor sets up the same way: fixed tabs spread across the full
 * width, an indicator color, and a text color state list for selected and unselected tabs.
 */
package com.allavio.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;
import com.pay.library.R;

public class MyTab extends TabLayout {
    public MyTab(Context context) {
        super(context);
        configureTabs(context);
    }

    public MyTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureTabs(context);
    }

    public MyTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureTabs(context);
    }

    /**
     * 设置tab的效果
     */
    private void configureTabs(Context context) {
        setTabGravity(TabLayout.GRAVITY_FILL);
        setTabMode(TabLayout.MODE_FIXED);
        // Both colors come from the resources in com.pay.library.R and are resolved through this
        // view's Resources.
        setSelectedTabIndicatorColor(getResources().getColor(R.color.main_theme));
        setTabTextColors(getResources().getColorStateList(R.color.tab_menu_text));
    }
}
