/*
 * Text view that colors its text by a checked flag: checked uses a fixed color resource, and
 * unchecked uses a stored ARGB value. It starts checked, and toggling the flag or changing the
 * unchecked color reapplies the color immediately.
 */
package com.allavio.android.app.view.mytextviews.skin;

import android.content.Context;
import android.util.AttributeSet;

import com.pay.library.R;
import com.widget.library.widget.MyTextView;

import app.util.RandomColor;

public class EpetTextView extends MyTextView {
    protected boolean isChecked = false;
    /**
     * Zero means no unchecked color is set; the view then keeps whatever text color it already has
     * when unchecked.
     */
    protected int unCheckeColor = 0;

    public EpetTextView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        //设置属性
        setChecked(true);
    }

    public int getUnCheckeColor() {
        return unCheckeColor;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public void notifyDataChanged() {
        if (isChecked) {
            setTextColor(getResources().getColor(R.color.color_tab_text_checked));
        } else {
            // So switching from checked to unchecked with no color set leaves the checked color
            // visible.
            if (unCheckeColor != 0) {
                setTextColor(unCheckeColor);
            }
        }
    }

    public void setAutoCheck() {
        setChecked(!isChecked());
    }

    public void setChecked(boolean check) {
        this.isChecked = check;
        notifyDataChanged();
    }

    public void setUnCheckeColor(int unCheckeColor) {
        this.unCheckeColor = unCheckeColor;
        notifyDataChanged();
    }

    /**
     * The string is turned into a color by RandomColor.Companion.parseColor and then handled like
     * the int overload.
     */
    public void setUnCheckeColor(String unCheckeColor) {
        setUnCheckeColor(RandomColor.Companion.parseColor(unCheckeColor));
    }

    public EpetTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public EpetTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }
}
