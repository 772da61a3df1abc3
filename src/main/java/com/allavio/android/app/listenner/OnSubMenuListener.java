/*
 * Menu callbacks that share a MenuClickEvent; the data-parsing one also takes an untyped Object.
 */
package com.allavio.android.app.listenner;

import event.MenuClickEvent;

public interface OnSubMenuListener {
    /**
     * 菜单点击跳转回调
     */
    public void onCallBack(MenuClickEvent menuClickEvent);

    /**
     * 解析数据
     */
    public void initMenuData(MenuClickEvent menuClickEvent, Object type);
}
