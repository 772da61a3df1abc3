/*
 * Number entry built on AlertDialog. The constructor fills in the original number with the caret
 * at the end. The positive button reads and clamps the new value, then reports it through
 * NumChangeListener.ChangeNum together with the original one. setMinNum and setMaxNum change the
 * bounds used at confirm time.
 */
package com.allavio.android.app.view.dialog.input;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import com.allavio.android.app.view.myedit.NumChangeListener;

/**
 * 直接输入数量的对话框; 确定时把输入限制在 [minNum, maxNum] 内再回调
 */
public class NumInputDialog extends AlertDialog implements DialogInterface.OnClickListener {
    private final int num;
    private final NumChangeListener listener;
    private final EditText editText;
    private int minNum = 0;
    private int maxNum = Integer.MAX_VALUE;

    public NumInputDialog(Context context, int num, NumChangeListener listener) {
        super(context);
        this.num = num;
        this.listener = listener;
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setText(String.valueOf(num));
        editText.setSelection(editText.getText().length());
        setTitle("请输入数量");
        setView(editText);
        setButton(BUTTON_POSITIVE, "确定", this);
        // The negative button has no listener; AlertDialog just closes on it.
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    /** 输入为空或超出 int 时按最小值处理 */
    int inputNum() {
        String text = editText.getText().toString().trim();
        long value;
        try {
            value = TextUtils.isEmpty(text) ? minNum : Long.parseLong(text);
        } catch (NumberFormatException e) {
            value = minNum;
        }
        // Parsing as long lets an over-long value be clamped instead of failing. With the default
        // bounds, "5000000000" becomes Integer.MAX_VALUE; with bounds 1..10, "0" becomes 1. The
        // cast is lossless because the clamped value always lies within int bounds.
        return (int) Math.max(minNum, Math.min(maxNum, value));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE && listener != null) {
            listener.ChangeNum(num, inputNum());
        }
    }
}
