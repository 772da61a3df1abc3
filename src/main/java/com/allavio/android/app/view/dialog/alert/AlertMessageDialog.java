/*
 * One-button message dialog. initViews inflates the alert layout, hides its separate title view
 * and second button, and keeps the content view and the remaining button. The constructor then
 * writes the title and message into that single content view. A click on the button closes the
 * dialog first and then calls the optional listener.
 */
package com.allavio.android.app.view.dialog.alert;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.allavio.android.app.basic.api.util.BasicDialog;
import com.allavio.android.app.view.dialog.select.OnSelectListener;
import com.widget.library.R;
import com.widget.library.widget.MyTextView;

/**
 * 只有一个确认按钮的提示框：标题、内容，按钮关闭对话框后回调监听（可为空）
 */
public class AlertMessageDialog extends BasicDialog implements View.OnClickListener {

    private MyTextView txtContent;
    private MyTextView btnSure;
    private OnSelectListener listener;

    public AlertMessageDialog(Context context, String title, String message, String btName,
                              OnSelectListener listener) {
        super(context);
        this.listener = listener;
        // Title and message are parsed as HTML, so tags in them are rendered, not shown. The title
        // is put in front in bold with a line break, e.g. "<b>Tip</b><br/>Done".
        String content = TextUtils.isEmpty(message) ? "" : message;
        if (!TextUtils.isEmpty(title))
            content = "<b>" + title + "</b><br/>" + content;
        txtContent.setText(Html.fromHtml(content));
        // An empty button name falls back to the built-in default label.
        btnSure.setText(TextUtils.isEmpty(btName) ? "\u786e\u5b9a" : btName);
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);
        setContentView(R.layout.widget_dialog_alert_layout);
        findViewById(R.id.widget_dialog_title).setVisibility(View.GONE);
        findViewById(R.id.widget_dialog_button_sure2).setVisibility(View.GONE);
        txtContent = (MyTextView) findViewById(R.id.widget_dialog_content);
        txtContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        btnSure = (MyTextView) findViewById(R.id.widget_dialog_button_sure);
        btnSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the callback, so the listener sees an already closed dialog.
        dismiss();
        if (listener != null)
            listener.Click(this, v);
    }
}
