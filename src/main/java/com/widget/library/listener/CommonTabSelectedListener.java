package com.widget.library.listener;

import com.google.android.material.tabs.TabLayout;

/**
 * 选中tab
 */
public interface CommonTabSelectedListener {
    /**
     * 激活
     */
    void onTabSelected(TabLayout.Tab tab);

    /**
     * 解除激活
     */
    void onTabUnselected(TabLayout.Tab tab);

    /**
     * 再次选中
     */
    void onTabReselected(TabLayout.Tab tab);
}
