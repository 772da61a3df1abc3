/*
 * Receives the notice the user tapped for details; when it comes from the popup it may be null.
 */
package com.allavio.android.app.view.dialog.notice;

import com.allavio.android.app.entity.system.EntityNoticeInfo;

/**
 * 通知提示的"查看详情"回调
 */
public interface OnNoticeListener {
    void CheckDetial(EntityNoticeInfo info);
}
