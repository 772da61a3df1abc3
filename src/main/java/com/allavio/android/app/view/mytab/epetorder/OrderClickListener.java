package com.allavio.android.app.view.mytab.epetorder;

import android.view.View;

/**
 * 个人中心订单栏的点击回调: 点中的 View 与订单类别序号
 */
public interface OrderClickListener {
    void OrdersClick(View v, int clickIndex);
}
