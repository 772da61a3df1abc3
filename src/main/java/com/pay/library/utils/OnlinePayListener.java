package com.pay.library.utils;

/**
 * 第三方支付结果回调接口
 */
public interface OnlinePayListener {

    /**
     * 客户端支付结果
     *
     * @param payMode   支付方式
     * @param isSucceed 是否成功
     * @param message   提示消息
     */
    void onlinePayResult(OnlinePayMode payMode, boolean isSucceed, String message);
}
