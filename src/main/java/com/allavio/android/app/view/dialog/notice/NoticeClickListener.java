package com.allavio.android.app.view.dialog.notice;

/**
 * 通知提示的"查看详情"回调
 */
public interface NoticeClickListener extends OnNoticeListener {
}
