/*
 * Host hooks for saving the poster and for closing the dialog.
 */
package com.allavio.android.app.share.listener;

/**
 * 合伙人分享弹窗：保存海报，分享后关闭弹窗
 */
public interface OnPartnerShareSavePosterListener {
    void savePoster();

    void dismissDialog();
}
