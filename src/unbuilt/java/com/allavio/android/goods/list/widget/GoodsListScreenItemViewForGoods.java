/*
 * One option of a filter bar: a text, a background pair that marks checked state, and an arrow
 * icon. isChecked is the only state; setChecked changes it, and on a real change both redraws the
 * backgrounds through notifyStatus and rotates the icon. setCheckAuto toggles it, which is how the
 * containing bar handles taps.
 */
package com.allavio.android.goods.list.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.allavio.android.goods.R;

public class GoodsListScreenItemViewForGoods extends FrameLayout {
    private View glScreenItemCheckedBackView;
    private View glScreenItemContentBackView;
    private AppCompatTextView glScreenItemContentTextView;
    private AppCompatImageView glScreenItemContentIcon;
    /**
     * Starts false, and initViews applies the unchecked look for it.
     */
    private boolean isChecked = false;

    public GoodsListScreenItemViewForGoods(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public GoodsListScreenItemViewForGoods(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsListScreenItemViewForGoods(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_goods_list_screen_item_layout_for_goods, this, true);

        glScreenItemCheckedBackView = findViewById(R.id.glScreenItemCheckedBackView);
        glScreenItemContentBackView = findViewById(R.id.glScreenItemContentBackView);
        glScreenItemContentTextView = (AppCompatTextView) findViewById(R.id.glScreenItemContentTextView);
        glScreenItemContentIcon = (AppCompatImageView) findViewById(R.id.glScreenItemContentIcon);
        // Applies the unchecked backgrounds right after inflation so the first frame matches
        // isChecked.
        notifyStatus();
    }

    /**
     * 设置显示选项文本
     */
    public void setText(String text) {
        if (glScreenItemContentTextView != null) {
            glScreenItemContentTextView.setText(text);
        }
    }

    public void setCheckAuto() {
        // Toggles, so each tap flips between checked and unchecked.
        setChecked(!isChecked);
    }

    public void setChecked(boolean checked) {
        // A call with the current state returns early, so no background change or icon rotation
        // runs twice.
        if (isChecked == checked) {//保持一致不做处理
            return;
        }
        isChecked = checked;
        notifyStatus();
        if (isChecked) {
            // Checking rotates the icon from 0 to 180 degrees and unchecking from 180 to 360,
            // which looks the same as 0, each over 200 ms.
            showBottomLine();
        } else {
            popWindowClose();
        }
    }

    /**
     * 选中状态判断
     */
    public boolean isChecked() {
        return isChecked;
    }

    /**
     * 通知状态
     */
    private void notifyStatus() {
        if (isChecked) {
            glScreenItemCheckedBackView.setVisibility(VISIBLE);
            // The value 0x00000 is 0, a color with zero alpha, so the content background turns
            // fully transparent while the checked background view shows.
            glScreenItemContentBackView.setBackgroundColor(0x00000);
        } else {
            glScreenItemCheckedBackView.setVisibility(GONE);
            // Unchecked items hide the checked layer and use the rectangle drawable as their own
            // background.
            glScreenItemContentBackView.setBackgroundResource(R.drawable.shape_rectangle_solid_f9f9f9_border_no_corner_13dp);
        }
    }

    private void showBottomLine() {
        ObjectAnimator.ofFloat(glScreenItemContentIcon, "rotation", 0, 180).setDuration(200).start();
    }

    private void popWindowClose() {
        ObjectAnimator.ofFloat(glScreenItemContentIcon, "rotation", 180, 360).setDuration(200).start();
    }
}
