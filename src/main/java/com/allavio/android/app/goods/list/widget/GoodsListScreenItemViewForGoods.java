/*
 * A toggle tab that keeps a checked flag and shows it in two ways. notifyStatus switches between a
 * visible checked overlay with a transparent content background and a hidden overlay with a
 * drawable background, and an icon rotation plays on each change. Every constructor runs
 * initViews, which finds the child views and applies the unchecked look. The flag changes only in
 * setChecked, which does nothing when the value is unchanged.
 */
package com.allavio.android.app.goods.list.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.app.goods.R;

public class GoodsListScreenItemViewForGoods extends FrameLayout {
    /**
     * Starts false; field initializers run before the constructor body, so initViews sees false.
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

    private View glScreenItemCheckedBackView;//选中状态

    private View glScreenItemContentBackView;//内容底部容器
    private AppCompatTextView glScreenItemContentTextView;
    private AppCompatImageView glScreenItemContentIcon;

    private void initViews(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_goods_list_screen_item_layout_for_goods, this, true);
        glScreenItemCheckedBackView = rootView.findViewById(R.id.glScreenItemCheckedBackView);
        glScreenItemContentBackView = rootView.findViewById(R.id.glScreenItemContentBackView);
        glScreenItemContentTextView = rootView.findViewById(R.id.glScreenItemContentTextView);
        // Looked up on this view rather than rootView; both give the same tree because inflate
        // attached the layout to this view.
        glScreenItemContentIcon = findViewById(R.id.glScreenItemContentIcon);
        notifyStatus();
    }

    private void notifyStatus() {

        if (isChecked) {
            glScreenItemCheckedBackView.setVisibility(VISIBLE);
            glScreenItemContentBackView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            glScreenItemCheckedBackView.setVisibility(GONE);
            glScreenItemContentBackView.setBackgroundResource(R.drawable.shape_rectangle_solid_f9f9f9_border_no_corner_13dp);
        }
    }

    /**
     * 关闭弹窗，还原icon
     */
    private void popWindowClose() {
        // Turns the icon from 180 to 360 degrees in 200 ms, which ends at the same look as its
        // starting angle of 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(glScreenItemContentIcon, "rotation", 180, 360).setDuration(200);
        animator.start();
    }

    /**
     * icon从0度旋转到180度
     */
    private void showBottomLine() {
        // Rotates the icon half a turn, from 0 to 180 degrees in 200 ms, when the tab becomes
        // checked.
        ObjectAnimator animator = ObjectAnimator.ofFloat(glScreenItemContentIcon, "rotation", 0, 180).setDuration(200);
        animator.start();
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setCheckAuto() {
        // Flips the current state through setChecked, so the look and the animation follow.
        setChecked(!isChecked);
    }

    public void setChecked(boolean checked) {
        // Skipping equal values keeps repeated calls, such as unchecking every tab, from
        // restarting the animation.
        if (isChecked != checked) {
            isChecked = checked;
            notifyStatus();
            if (isChecked) {
                showBottomLine();
            } else {
                popWindowClose();
            }
        }
    }

    public void setText(String text) {
        // Guards against the text view not having been found.
        if (null != glScreenItemContentTextView) {
            glScreenItemContentTextView.setText(text);
        }
    }
}
