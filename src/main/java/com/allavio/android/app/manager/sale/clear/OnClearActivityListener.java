/*
 * Callbacks a clear-goods screen implements: loading main or child categories, refreshing goods,
 * toggling refresh.
 */
package com.allavio.android.app.manager.sale.clear;

public interface OnClearActivityListener {
    /**
     * 获取子分类
     */
    public void httpGetChild(int index);

    /**
     * 获取主分类
     */
    public void httpGetGroup();

    /**
     * 刷新商品
     */
    public void onRefreshGoods();

    /**
     * 控制刷新
     */
    public void setRefresh(boolean isRefresh);
}
