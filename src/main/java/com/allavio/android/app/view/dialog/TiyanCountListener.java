/*
 * Receives the chance count from CountDialog, always greater than zero.
 */
package com.allavio.android.app.view.dialog;

/**
 * 选择体验次数后的回调
 */
public interface TiyanCountListener {
    void httpGetTiyanCount(int count);
}
