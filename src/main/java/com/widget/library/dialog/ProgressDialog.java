/*
 * Progress dialog that shows only a line of text, built with its own style and layout in the
 * constructor, and not closed by touches outside it. dismiss is skipped when the dialog is not
 * showing. setContent updates the text directly, or posts the update to the main thread while the
 * dialog is showing.
 */
package com.widget.library.dialog;

import android.content.Context;
import android.os.Handler;

import com.widget.library.BaseDialog;
import com.widget.library.R;
import com.widget.library.widget.MyTextView;

/**
 * @ClassName: {@link ProgressDialog}
 * @Description: {进度提示，只有文字描述}
 */
public class ProgressDialog extends BaseDialog {
    private MyTextView titleView;
    private String content = "";

    public ProgressDialog(Context context) {
        super(context, R.style.dialog_progress_style);

        setContentView(R.layout.widget_dialog_progress_layout);
        setCanceledOnTouchOutside(false);

        titleView = (MyTextView) this.findViewById(R.id.widget_dialog_title);
        titleView.setText("");
    }

    @Override
    public void dismiss() {
        // Dismisses only a dialog that is currently on screen.
        if (isShowing()) {
            super.dismiss();
        }
    }

    public void setContent(String content) {
        this.content = content;
        if (isShowing()) {
            // The runnable reads the field when it runs, so if setContent is called twice quickly,
            // both posts show the latest value.
            new Handler(getContext().getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    titleView.setText(ProgressDialog.this.content);
                }
            });
        } else {
            titleView.setText(content);
        }
    }

}
