package com.allavio.android.app.ottoevent.epet;

/**
 * 退货成功事件
 */
public class MyreturnSuccessEvent {
}
