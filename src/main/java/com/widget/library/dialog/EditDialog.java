/*
 * Input dialog with a title and a multi-line edit field. The starting text is kept in the text
 * field. On confirm, the listener receives the caller's type value, that starting text and the
 * edit field's current text. Either button then dismisses the dialog.
 */
package com.widget.library.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;

import com.widget.library.BaseDialog;
import com.widget.library.R;
import com.widget.library.widget.MyEditText;
import com.widget.library.widget.MyTextView;

/**
 * DIALOG: 输入对话框
 */
public class EditDialog extends BaseDialog implements View.OnClickListener {
    private MyEditText editText;
    private MyTextView titleView;
    protected OnEditInputListener listener;
    /**
     * The old value passed to the listener; typing in the field does not change it.
     */
    protected String text = "";
    /**
     * A caller-chosen tag passed back to the listener, so one listener can tell several dialogs
     * apart.
     */
    protected int type = 0;

    public interface OnEditInputListener {
        /**
         * 编辑回调
         */
        void dialogEditInputed(BaseDialog dialog, int type, String oldInput, String newInput);
    }


    public EditDialog(Context context, String title) {
        super(context);
        setTitle(title);
    }

    public EditDialog(Context context, String title, String desccribe) {
        this(context, title);
        setText(desccribe);
    }

    public void setText(String desccribe) {
        this.text = desccribe;

        // While editText is still null only the stored value changes; otherwise the field shows it
        // too.
        if (editText != null) {
            editText.setText(text);
        }
    }

    public void setInputType(int type) {
        // setSingleLine(false) runs after the new input type so the field stays multi-line.
        editText.setInputType(type);
        editText.setSingleLine(false);
    }

    public void setMaxLength(int length) {
        InputFilter filters[] = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(length);

        // Replaces any filters already on the field with this single length limit.
        editText.setFilters(filters);
    }

    public void setListener(OnEditInputListener listener) {
        this.listener = listener;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    protected void initViews(Context context) {
        super.initViews(context);
        setContentView(R.layout.widget_dialog_edit_layout);

        titleView = (MyTextView) findViewById(R.id.widget_dialog_title);

        editText = (MyEditText) findViewById(R.id.widget_dialog_content);
        editText.setSingleLine(false);

        findViewById(R.id.widget_dialog_button_sure).setOnClickListener(this);
        findViewById(R.id.widget_dialog_button_cancel).setOnClickListener(this);
    }

    @Override
    public void setTitle(CharSequence content) {
        if (titleView != null) {
            titleView.setText(content);
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel skips the listener; both buttons reach dismiss.
        if (v.getId() == R.id.widget_dialog_button_sure) {
            if (listener != null) {
                listener.dialogEditInputed(EditDialog.this, type, text, editText.getText().toString());
            }
        }
        dismiss();
    }
}
