/*
 * Shows a notice in the two-button confirm layout. The constructor fills in the HTML text and
 * decides whether the detail button is visible. onClick always dismisses before deciding whether
 * to call the listener. A null notice gives empty text and no detail button.
 */
package com.allavio.android.app.view.dialog.notice;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.allavio.android.app.basic.api.util.BasicDialog;
import com.allavio.android.app.entity.system.EntityNoticeInfo;
import com.widget.library.R;
import com.widget.library.widget.MyTextView;

/**
 * 以对话框显示系统通知：左键关闭，右键“查看详情”关闭后回调监听；通知没有链接时不显示详情按钮
 */
public class NoticeDialog extends BasicDialog implements View.OnClickListener {

    private MyTextView txtContent;
    private MyTextView btnClose;
    private MyTextView btnDetail;
    private EntityNoticeInfo notice;
    private OnNoticeListener listener;

    public NoticeDialog(Context context, EntityNoticeInfo notice, OnNoticeListener listener) {
        super(context);
        this.notice = notice;
        this.listener = listener;
        txtContent.setText(notice == null || TextUtils.isEmpty(notice.getNotice()) ? "" : Html.fromHtml(notice.getNotice()));
        btnClose.setText("\u5173\u95ed");
        btnDetail.setText("\u67e5\u770b\u8be6\u60c5");
        // The detail button shows only when the notice has a link, so CheckDetial is reached here
        // only for notices that have one.
        btnDetail.setVisibility(notice == null || TextUtils.isEmpty(notice.getNotice_url()) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);
        setContentView(R.layout.widget_dialog_confirm_layout);
        txtContent = (MyTextView) findViewById(R.id.widget_dialog_content);
        txtContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        btnClose = (MyTextView) findViewById(R.id.widget_dialog_button_cancel);
        btnClose.setOnClickListener(this);
        btnDetail = (MyTextView) findViewById(R.id.widget_dialog_button_sure);
        btnDetail.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // The close button only dismisses. Only the detail button, found by its id, reaches the
        // listener, which receives the same notice passed at construction.
        if (v.getId() == R.id.widget_dialog_button_sure && listener != null)
            listener.CheckDetial(notice);
    }
}
