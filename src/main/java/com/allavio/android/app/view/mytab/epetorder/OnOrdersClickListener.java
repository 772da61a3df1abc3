package com.allavio.android.app.view.mytab.epetorder;

/**
 * 订单栏点击回调(由页面实现, 交给 MyTabCenterOrder.setOnItemClickListener)
 */
public interface OnOrdersClickListener extends OrderClickListener {
}
