/*
 * Image view that acts as a two-state checkbox: the checked flag picks which of two image
 * resources is shown. Changes made through setChecked, setAutoCheck and setResources go through
 * notifyDataChanged to redraw. Each constructor runs initViews, so the unchecked image shows from
 * the start.
 */
package com.widget.library.button;

import android.content.Context;
import android.util.AttributeSet;

import com.widget.library.R;
import com.widget.library.widget.MyImageView;

/**
 * MYBUTTON: 图片选择按钮(多选状态)
 *
 */
public class MyCheckImage extends MyImageView {

    protected boolean checked = false;
    protected int checkedImage = R.mipmap.check_normal_checked;
    protected int uncheckedImage = R.mipmap.check_normal_uncheck;

    public MyCheckImage(Context context) {
        super(context);
        initViews();
    }

    @Override
    protected void initViews() {
        notifyDataChanged();
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * description：图片刷新
     */
    public final void notifyDataChanged() {
        if (isChecked()) {
            setImageResource(checkedImage);
        } else {
            setImageResource(uncheckedImage);
        }
    }

    /**
     * description：自动切换选中或未选中
     */
    public void setAutoCheck() {
        // Flips the state, e.g. false becomes true and the view then shows checkedImage.
        setChecked(!checked);
    }

    /**
     * description：设置选中或未选中
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyDataChanged();
    }

    /**
     * description：设置默认图片
     */
    public void setDefaultChecked(int checkedDrawable) {
        // Only stores the id; the image on screen changes at the next notifyDataChanged, such as
        // one run by setChecked.
        this.checkedImage = checkedDrawable;
    }

    /**
     * description：设置在选中和未选中图片
     */
    public final void setResources(int[] checkImages) {
        // Anything other than a two-element array is ignored; index 0 is the checked image and
        // index 1 the unchecked one.
        if (null != checkImages && checkImages.length == 2) {
            checkedImage = checkImages[0];
            uncheckedImage = checkImages[1];
            notifyDataChanged();
        }
    }

    public MyCheckImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MyCheckImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }
}
