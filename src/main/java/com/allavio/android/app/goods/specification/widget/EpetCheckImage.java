/*
 * Image view that acts as a two-state checkbox by swapping between a checked and an unchecked
 * image name whenever its state changes. Every state change goes through notifyDataChanged, which
 * loads the matching image through the string-based setImageResource.
 */
package com.allavio.android.app.goods.specification.widget;

import android.content.Context;
import android.util.AttributeSet;

public class EpetCheckImage extends EpetImageView {

    public EpetCheckImage(Context context) {
        super(context);
        initViews(context);
    }

    public EpetCheckImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EpetCheckImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * isCheck starts false, so every new instance first shows the unchecked image.
     */
    protected void initViews(Context context) {
        notifyDataChanged();
    }

    public boolean isChecked() {
        return isCheck;
    }

    public void notifyDataChanged() {
        if (isCheck) {
            this.setImageResource(defaultChecked);
        } else {
            this.setImageResource(defaultUnCheck);
        }
    }

    /**
     * Flips the current state, e.g. false becomes true and the checked image is shown.
     */
    public void setAutoCheck() {
        setChecked(!isCheck);
    }

    public void setChecked(boolean isCheck) {
        this.isCheck = isCheck;
        notifyDataChanged();
    }

    /**
     * Needs exactly two entries, checked image first and unchecked second; any other input leaves
     * the current images unchanged.
     */
    public void setImageid(String[] imageIds) {
        if (imageIds == null || imageIds.length != 2) {
            return;
        }
        defaultChecked = imageIds[0];
        defaultUnCheck = imageIds[1];
        notifyDataChanged();
    }

    /**
     * The image names are keys resolved by setImageResource(String), not Android resource ids.
     */
    protected boolean isCheck = false;
    protected String defaultChecked = "check_normal_checked_dp_for_goods.png";
    protected String defaultUnCheck = "check_normal_uncheck_for_goods.png";
}
