/*
 * Each method sends the same order-change broadcast through CartOrder.sendBroadcast, with the
 * given id and value and a null last argument. The three methods differ only in name.
 */
package com.allavio.android.app.manager.car.pay;

import android.content.Context;

import com.allavio.android.app.order.recever.CartOrder;

/**
 * 结算流程中的子界面（余额支付、配送方式、代金券、收货地址）把结果交回订单确认界面：
 * 发送订单修改广播（id为结果类型，str为附带值），由订单界面的 ReceverEditOrder 接收
 */
public class CarPayNavigator {

    /**
     * 选择完成后回到订单界面
     */
    public static void navigate(Context context, int id, String value) {
        CartOrder.sendBroadcast(context, id, value, null);
    }

    /**
     * 启用所选的支付方式（如代金券）
     */
    public static void open(Context context, int id, String value) {
        CartOrder.sendBroadcast(context, id, value, null);
    }

    /**
     * 把结果交回订单界面
     */
    public static void sendResult(Context context, int id, String value) {
        CartOrder.sendBroadcast(context, id, value, null);
    }
}
