/*
 * Two callbacks take a MenuClickEvent, and the data-parsing one also receives an untyped Object.
 */
package com.allavio.android.app.listenner;

import event.MenuClickEvent;

public interface OnAdorablepetUnionSubMenuListener {
    /**
     * 菜单点击跳转回调
     */
    public void onCallBack(MenuClickEvent clickEventParams);
    /**
     *解析数据
     */
    public void initMenuData(MenuClickEvent clickEventParams, Object type);
}
