package com.allavio.android.app.listenner.orderlist;

public interface OnValueCheckedListener {
    /**
     * 物流
     *
     * @param Value 输入的数值
     */
    public void CheckedValue(String Value, String flagReceiver);
}
