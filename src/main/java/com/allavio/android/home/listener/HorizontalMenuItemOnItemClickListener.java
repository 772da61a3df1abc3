package com.allavio.android.home.listener;

import android.view.View;

/**
 * 首页横向菜单项点击
 */
public interface HorizontalMenuItemOnItemClickListener {
    /**
     * @param view     被点击的菜单项
     * @param position 菜单项位置
     * @param keyword  菜单关键字(可为空)
     */
    void onItemClick(View view, int position, String keyword);
}
