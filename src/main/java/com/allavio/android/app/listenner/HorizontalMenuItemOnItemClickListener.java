package com.allavio.android.app.listenner;

/**
 * 菜单项点击事件
 */
public interface HorizontalMenuItemOnItemClickListener {
    /**
     * @param index 点击的位置
     * @param type  点击项的类型
     */
    public void onItemClick(int index, String type);
}
