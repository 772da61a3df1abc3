package com.allavio.android.app.listenner;

import unionevents.ClickEventParams;

public interface OnAdorablepetUnionSubMenuListener {
    /**
     * 菜单点击跳转回调
     */
    public void onCallBack(ClickEventParams clickEventParams);
    /**
     *解析数据
     */
    public void initMenuData(ClickEventParams clickEventParams, Object type);
}
