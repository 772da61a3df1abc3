/*
 * Provides a phone-number field and a remark field, inflated from one layout, for adding an entry
 * to a batch binding list. Both fields report their current text to one registered listener after
 * every change. The getters return the trimmed text for the caller to submit.
 */
package com.allavio.android.app.view.myedit;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.allavio.android.app.listenner.OnBatchBindPhoneNumberAddListener;
import com.allavio.android.user.R;

/**
 * 批量绑定手机号码添加EditText
 */

public class BatchBindAddEditText extends LinearLayout {
    private EditText editText;
    private EditText remarkEditText;// 备注
    public BatchBindAddEditText(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.batch_bind_add_edit_text, this, true);
        editText= (EditText) findViewById(R.id.batch_bind_Add_editText);
        // Caps the number field at 11 characters; the filter cuts off longer input instead of
        // rejecting it.
        InputFilter[] filters = {new InputFilter.LengthFilter(11)};
        editText.setFilters(filters);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Passes the whole untrimmed text, possibly empty. setListener must have been
                // called before the first edit, since listener is read here without a null check.
                listener.isEmptyEditText(editable.toString());
            }
        });
        // 备注信息
        remarkEditText = (EditText) findViewById(R.id.batch_bind_Add_editText_two);
        // The remark is capped at 8 characters.
        InputFilter[] two_filter = {new InputFilter.LengthFilter(8)};
        remarkEditText.setFilters(two_filter);
        remarkEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the same callback as the number field, so the listener receives both
                // fields' text with no sign of which field changed.
                listener.isEmptyEditText(s.toString());
            }
        });
    }


    public String getEditTextStr(){
        // Trimmed, so text made only of spaces comes back empty.
        return editText.getText().toString().trim();
    }
    public String getRemarkEditTextStr(){ return remarkEditText.getText().toString().trim();}

    public BatchBindAddEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BatchBindAddEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
    public void setListener(OnBatchBindPhoneNumberAddListener listener) {
        this.listener = listener;
    }
    /**
     * Shared by both text watchers, and null until setListener is called.
     */
    private OnBatchBindPhoneNumberAddListener listener;
}
