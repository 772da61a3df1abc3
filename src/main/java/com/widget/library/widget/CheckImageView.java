/*
 * Two-image toggle built on MyCheckImage, reusing its image-array setter and its notifyDataChanged
 * refresh.
 */
package com.widget.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.widget.library.button.MyCheckImage;

/**
 * 选中/未选中两张图片切换的按钮
 */
public class CheckImageView extends MyCheckImage {

    public CheckImageView(Context context) {
        super(context);
    }

    /**
     * @param checkIcos {未选中图片, 选中图片}（如 PointView 的圆点）
     */
    public CheckImageView(Context context, int[] checkIcos) {
        super(context);
        // The array arrives unchecked-first, so its entries are swapped to fit the checked-first
        // order of setResources. It must hold at least two entries.
        setResources(checkIcos[1], checkIcos[0]);
    }

    public CheckImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setResources(int checkedImage, int uncheckedImage) {
        // Packs the ids as {checked, unchecked} for the parent's array setter.
        setResources(new int[]{checkedImage, uncheckedImage});
    }

    public void refreshState() {
        notifyDataChanged();
    }
}
