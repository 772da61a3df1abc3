package com.allavio.android.goods.listener.bottomDialog;

/**
 * 把当前的期数信息、选中信息、参团状态传递到其他页面以做联动
 */
public interface ObtainPeriodsInfoListener {
}
