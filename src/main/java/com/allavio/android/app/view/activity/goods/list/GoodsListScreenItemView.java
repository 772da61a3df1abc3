/*
 * Draws one filter tab whose checked state swaps its backgrounds and turns its arrow icon.
 * setChecked is the only place the state changes. It refreshes the backgrounds through
 * notifyStatus, then starts one of two rotation animations. setCheckAuto flips the current state
 * by going through setChecked.
 */
package com.allavio.android.app.view.activity.goods.list;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.user.R;

//实现一个类似于PopupView效果的TextView
public class GoodsListScreenItemView extends FrameLayout {

    private View glScreenItemCheckedBackView;   //选中时的背景视图
    private View glScreenItemContentBackView;   //内容的背景

    private AppCompatTextView glScreenItemContentTextView;  //内容视图
    private AppCompatImageView glScreenItemContentIcon;  //内容图标

    /**
     * Starts unchecked, and initViews applies the unchecked look at creation.
     */
    private boolean isChecked = false;  //记录是否被选中

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.epet_view_goods_list_screen_item, this, true);
        glScreenItemCheckedBackView = findViewById(R.id.glScreenItemCheckedBackView);
        glScreenItemContentBackView = findViewById(R.id.glScreenItemContentBackView);
        glScreenItemContentTextView = findViewById(R.id.glScreenItemContentTextView);
        glScreenItemContentIcon = findViewById(R.id.glScreenItemContentIcon);
        notifyStatus();
    }

    public GoodsListScreenItemView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public GoodsListScreenItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsListScreenItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * When checked, shows the checked background view and makes the content background transparent
     * (color 0). When unchecked, hides that view and puts the drawable background back on the
     * content.
     */
    private void notifyStatus() {
        if (isChecked) {
            glScreenItemCheckedBackView.setVisibility(VISIBLE);
            glScreenItemContentBackView.setBackgroundColor(0);
        } else {
            glScreenItemCheckedBackView.setVisibility(GONE);
            glScreenItemContentBackView.setBackgroundResource(com.pay.library.R.drawable.shape_rectangle_solid_f9f9f9_border_no_corner_13dp);
        }
    }

    /**
     * 弹出窗口关闭
     */
    private void popWindowClose() {
        // Turns the icon from 180 to 360 degrees in 200 ms, which visually returns it to its
        // starting orientation.
        ObjectAnimator animator = ObjectAnimator.ofFloat(glScreenItemContentIcon, "rotation", new float[]{180, 360}).setDuration(200);
        animator.start();
    }

    //弹出窗口打开
    private void showBottomLine() {
        // Turns the icon from 0 to 180 degrees in 200 ms, flipping it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(glScreenItemContentIcon, "rotation", new float[]{0, 180}).setDuration(200);
        animator.start();
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setCheckAuto() {
        setChecked(!isChecked);
    }

    public void setChecked(boolean checked) {
        // Setting the same state again does nothing, so no animation replays and the icon's angle
        // stays in step with the state.
        if (isChecked != checked) {
            isChecked = checked;
            notifyStatus();
            //判断进入状态，视图状态
            if (isChecked) {
                showBottomLine();
            } else {
                popWindowClose();
            }
        }
    }

    public void setText(String textContent) {
        // The null check covers calls made before the text view has been found.
        if (null != glScreenItemContentTextView) {
            glScreenItemContentTextView.setText(textContent);
        }
    }

}
