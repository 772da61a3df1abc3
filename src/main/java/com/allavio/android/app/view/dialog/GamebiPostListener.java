/*
 * Receives the E-money amount confirmed in DbbyZeroGameDialog, already positive and within the
 * balance.
 */
package com.allavio.android.app.view.dialog;

/**
 * 投币对话框确定投币数量后的回调
 */
public interface GamebiPostListener {
    void PostGamebi(int num);
}
