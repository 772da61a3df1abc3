/*
 * Callback for a tap on a pager page: view, type code, position and id.
 */
package com.allavio.android.app.view.viewpager;

import android.view.View;

public interface OnPageItemClickListener {

    /**
     * ViewPager空间的点击事件
     */
    void viewPagerItemClick(View viewParent, int viewType, int position, long id);
}
