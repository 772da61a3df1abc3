package com.allavio.android.app.view.activity.cart;

/**
 * 购物车底部栏的操作回调
 */
public interface BottomViewListener {
    /** 全选/全不选 */
    void selectAll(boolean isSelected);

    /** 去结算 */
    void goSettle();

    /** 删除选中的商品 */
    void deleteSelected();
}
