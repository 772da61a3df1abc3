package com.allavio.android.app.library.pay.utils;

public interface PayResultListener {
    /**
     * 支付结果
     * @param result 结果
     * @param message 携带消息
     * @param code 支付类型
     */
    public void PayforResult(boolean result, String message,String code);
}
