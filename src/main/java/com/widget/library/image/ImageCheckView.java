/*
 * Shows one drawable resource when checked and another when unchecked. Every change to the state
 * or to the resource pair goes through notifyDataChanged, which reapplies the matching image, so
 * the displayed icon always follows the fields. Each constructor calls it once, so a new view
 * starts on the unchecked icon.
 */
package com.widget.library.image;

import android.content.Context;
import android.util.AttributeSet;

import com.widget.library.R;
import com.widget.library.widget.MyImageView;

public class ImageCheckView extends MyImageView {
     protected boolean checked = false;
     protected int checkedResId = R.mipmap.widget_check_normal_checked;
    protected int uncheckedResId = R.mipmap.widget_check_normal_uncheck;

    public ImageCheckView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initViews(context);
    }

    public ImageCheckView(Context context, AttributeSet attr) {
        super(context, attr);
        initViews(context);
    }

    public ImageCheckView(Context context) {
        super(context);
        initViews(context);
    }

    public void initViews(Context context) {
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (checked) setImageResource(checkedResId);
        else setImageResource(uncheckedResId);
    }

    /**
     * Flips the current state; for example, false becomes true and the checked icon appears.
     */
    public void setAutoCheck() {
        setChecked(!checked);
    }

    public final void setChecked(boolean check) {
        this.checked = check;
        notifyDataChanged();
    }

    /**
     * Index 0 is the checked icon and index 1 the unchecked one. A null array, or one shorter than
     * two entries, is ignored and leaves the current icons in place.
     */
    public final void setDrawableResources(int[] ids) {
        if (ids != null && ids.length >= 2)
            setDrawableResources(ids[0], ids[1]);
    }

    public final void setDrawableResources(int checkedId, int unCheckedId) {
        this.checkedResId = checkedId;
        this.uncheckedResId = unCheckedId;
        notifyDataChanged();
    }

}
