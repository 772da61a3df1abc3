package com.allavio.android.goods.listener.bottomDialog;

import com.allavio.android.goods.widget.collocation.EntityDpMenu;

/**
 * 底部弹窗页面信息改变监听
 */
public interface BottomDialogAdapterListener {
    //修改标题、图片信息
    void bottomDialogInitData(String image ,String title);
    //修改dp信息
    void changeDpInfo(EntityDpMenu dpMenu);
}
