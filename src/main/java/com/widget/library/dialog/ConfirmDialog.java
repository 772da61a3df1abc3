/*
 * Two-button confirm dialog with scrollable HTML content. onClick tells the buttons apart by view
 * id: the sure id goes to the right listener and any other click to the left one. Each path then
 * dismisses the dialog, and it dismisses at once when its listener is missing. The button-name
 * setters also set visibility, so an empty name hides that button.
 */
package com.widget.library.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.widget.library.BaseDialog;
import com.widget.library.R;
import com.widget.library.widget.MyTextView;

/**
 * DIALOG: 提示对话框,只有两个选择按钮
 *
 */
public class ConfirmDialog extends BaseDialog implements View.OnClickListener {

    private OnDialogButtonListener leftClickListener;
    private OnDialogButtonListener rightClickListener;
    private MyTextView contentView;
    private MyTextView leftButton;
    private MyTextView rightButton;
    /**
     * True, and nothing in this class changes it, so a click always dismisses after its listener
     * runs.
     */
    private boolean autoDismiss = true;

    public ConfirmDialog(Context context, String content) {
        super(context);
        setContent(content);
    }

    /**
     * The right button's name comes before the left one's in this argument list.
     */
    public ConfirmDialog(Context context, String content, String rightname, String leftname) {
        this(context, content);
        setLeftButtonName(leftname);
        setRightButtonName(rightname);
    }

    public ConfirmDialog(Context context, String content, OnDialogButtonListener rightClickListener,
                         OnDialogButtonListener leftClickListener) {
        this(context, content);
        setLeftClickListener(leftClickListener);
        setRightClickListener(rightClickListener);
    }

    public ConfirmDialog(Context context, String content, String rightname, String leftname,
                         OnDialogButtonListener rightClickListener, OnDialogButtonListener leftClickListener) {
        // The names are applied after the listeners; the name setters do nothing while the buttons
        // are still null.
        this(context, content, rightClickListener, leftClickListener);
        setLeftButtonName(leftname);
        setRightButtonName(rightname);
    }

    public MyTextView getContentView() {
        return contentView;
    }

    /**
     * Fills the view fields that setContent and the name setters use; setContent reads contentView
     * without a null check, so it needs these fields set first.
     */
    protected void initViews(Context context) {
        super.initViews(context);

        setContentView(R.layout.widget_dialog_confirm_layout);

        contentView = (MyTextView) findViewById(R.id.widget_dialog_content);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());

        leftButton = (MyTextView) findViewById(R.id.widget_dialog_button_cancel);
        leftButton.setOnClickListener(this);

        rightButton = (MyTextView) findViewById(R.id.widget_dialog_button_sure);
        rightButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the sure button is matched by id; the cancel button, and any other view wired to
        // this listener, takes the left path.
        if (v.getId() == R.id.widget_dialog_button_sure) {
            if (rightClickListener != null) {
                rightClickListener.clickDialogButton(this, v);
                if (autoDismiss) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        } else {
            if (leftClickListener != null) {
                leftClickListener.clickDialogButton(this, v);
                if (autoDismiss) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        }

    }


    /**
     * Does nothing, so a title passed to this dialog is not shown.
     */
    @Override
    public void setTitle(CharSequence content) {
    }

    public void setContent(String content) {
        // Null or empty content clears the text instead of going through Html.fromHtml.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(Html.fromHtml(content));
        } else {
            contentView.setText("");
        }
    }

    /**
     * The text is set even when empty, and the visibility then follows it: "" gives GONE and
     * "Cancel" gives VISIBLE.
     */
    public void setLeftButtonName(String text) {
        if (leftButton != null) {
            leftButton.setText(text);
            if (!TextUtils.isEmpty(text)) {
                leftButton.setVisibility(View.VISIBLE);
            } else {
                leftButton.setVisibility(View.GONE);
            }
        }
    }

    public void setLeftClickListener(OnDialogButtonListener l) {
        this.leftClickListener = l;
    }

    public void setRightButtonName(String text) {
        if (rightButton != null) {
            rightButton.setText(text);
            if (!TextUtils.isEmpty(text)) {
                rightButton.setVisibility(View.VISIBLE);
            } else {
                rightButton.setVisibility(View.GONE);
            }
        }
    }

    public void setRightClickListener(OnDialogButtonListener l) {
        this.rightClickListener = l;
    }

}
