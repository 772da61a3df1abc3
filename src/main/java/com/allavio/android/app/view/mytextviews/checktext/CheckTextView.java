/*
 * Text view whose color switches between two color resources according to a checked flag. It
 * starts checked, and every change to the flag or to either resource reapplies the color at once
 * through notifyDataChanged.
 */
package com.allavio.android.app.view.mytextviews.checktext;

import android.content.Context;
import android.util.AttributeSet;

import com.pay.library.R;
import com.widget.library.widget.MyTextView;

public class CheckTextView extends MyTextView {
    protected boolean isChecked = false;
    /**
     * Holds color resource ids, which are resolved through getResources().getColor, not ARGB
     * values.
     */
    private int CheckedColor = R.color.main_tab_dog;
    private int UnCheckColor = R.color.black;

    public CheckTextView(Context context) {
        super(context);
        initView(context);
    }


    private void initView(Context context) {
        //设置属性
        setChecked(true);
    }


    public boolean isChecked() {
        return this.isChecked;
    }


    public void notifyDataChanged() {
        if (isChecked) {
            setTextColor(getResources().getColor(CheckedColor));
        } else {
            setTextColor(getResources().getColor(UnCheckColor));
        }
    }

    public void setChecked(boolean check) {
        this.isChecked = check;
        notifyDataChanged();
    }


    /**
     * Expects exactly two entries, checked first and unchecked second; null or any other length
     * leaves both colors unchanged.
     */
    public void setColor(int[] color) {
        if (color == null || color.length != 2) {//颜色数据有问题
            return;
        }
        setColor(color[0], color[1]);
    }

    public void setColor(int checkedColor, int unCheckedColor) {
        CheckedColor = checkedColor;
        UnCheckColor = unCheckedColor;
        notifyDataChanged();
    }

    public CheckTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CheckTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


}
