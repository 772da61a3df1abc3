/*
 * Shows a notice as a full-width bar at the top of a page. The constructor builds the text view
 * and the PopupWindow once. show tries to attach the bar to a parent view's window, and a tap on
 * the bar dismisses it and calls the listener. The boolean from show tells the caller whether the
 * bar actually appeared.
 */
package com.allavio.android.app.view.dialog.notice;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allavio.android.app.entity.system.EntityNoticeInfo;

/**
 * 以页面顶部的横条显示系统通知，点击横条关闭并回调监听。
 * show 在页面还没有窗口时返回 false，调用方改用对话框显示。
 */
public class NoticePopup implements View.OnClickListener {

    private final EntityNoticeInfo notice;
    private final OnNoticeListener listener;
    private final PopupWindow popupWindow;

    public NoticePopup(Context context, EntityNoticeInfo notice, OnNoticeListener listener) {
        this.notice = notice;
        this.listener = listener;
        TextView content = new TextView(context);
        // 10 dp converted to pixels; e.g. a density of 3 gives 30 px on each side.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(0xEE333333);
        content.setTextColor(Color.WHITE);
        content.setText(notice == null || TextUtils.isEmpty(notice.getNotice()) ? "" : Html.fromHtml(notice.getNotice()));
        content.setOnClickListener(this);
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable lets a touch outside the bar close
        // it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public boolean show(View parent) {
        // A view that is not yet attached has no window token and showing against it would fail,
        // so this reports false up front.
        if (parent == null || parent.getWindowToken() == null)
            return false;
        try {
            popupWindow.showAtLocation(parent, Gravity.TOP, 0, 0);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public void dismiss() {
        // Checking isShowing makes dismiss do nothing when the bar was never shown or is already
        // closed.
        if (popupWindow.isShowing())
            popupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener != null)
            listener.CheckDetial(notice);
    }
}
