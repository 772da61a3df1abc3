/*
 * Two-button confirm dialog. initViews inflates the confirm layout and routes both buttons to
 * onClick. The constructor builds the bold title and message as HTML and sets the button labels.
 * onClick picks the listener by button id, dismisses, then calls it.
 */
package com.allavio.android.app.view.dialog.select;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.allavio.android.app.basic.api.util.BasicDialog;
import com.widget.library.R;
import com.widget.library.widget.MyTextView;

/**
 * 带两个按钮的提示框：标题、内容，左右按钮各自回调（未设监听的按钮只关闭对话框）
 */
public class SelectDialog extends BasicDialog implements View.OnClickListener {

    private MyTextView txtContent;
    private MyTextView btnLeft;
    private MyTextView btnRight;
    private OnSelectListener leftListener;
    private OnSelectListener rightListener;

    public SelectDialog(Context context, String title, String message, String btLeftName,
                        String btRightName, OnSelectListener listener1, OnSelectListener listener2) {
        super(context);
        leftListener = listener1;
        rightListener = listener2;
        // 标题在内容上方以粗体显示；没有标题时只显示内容
        String content = TextUtils.isEmpty(message) ? "" : message;
        if (!TextUtils.isEmpty(title))
            content = "<b>" + title + "</b><br/>" + content;
        // Parsed as HTML, so markup in the title or message is rendered; e.g. title "Hi" and
        // message "Go" give "<b>Hi</b><br/>Go".
        txtContent.setText(Html.fromHtml(content));
        // Empty names fall back to the built-in default label for each side.
        btnLeft.setText(TextUtils.isEmpty(btLeftName) ? "\u53d6\u6d88" : btLeftName);
        btnRight.setText(TextUtils.isEmpty(btRightName) ? "\u786e\u5b9a" : btRightName);
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);
        setContentView(R.layout.widget_dialog_confirm_layout);
        txtContent = (MyTextView) findViewById(R.id.widget_dialog_content);
        txtContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        btnLeft = (MyTextView) findViewById(R.id.widget_dialog_button_cancel);
        btnLeft.setOnClickListener(this);
        btnRight = (MyTextView) findViewById(R.id.widget_dialog_button_sure);
        btnRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener is chosen before dismissing. Any view other than the sure button counts as
        // the left one, and a side with a null listener just closes.
        OnSelectListener listener = v.getId() == R.id.widget_dialog_button_sure ? rightListener : leftListener;
        dismiss();
        if (listener != null)
            listener.Click(this, v);
    }
}
