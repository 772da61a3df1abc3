/*
 * Wraps one PopupWindow that CreatePopup builds from a content view and size. Every other method
 * checks that window for null first, so calls made before CreatePopup do nothing and isShowing
 * returns false. The protected context is left for subclasses to set. dismissAfter posts the same
 * dismiss call to a Handler so it runs after a delay.
 */
package com.widget.library;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 基本Popup封装
 */

public abstract class BasePopup {
    protected PopupWindow basePopupWindow;
    protected Context context;

    public void CreatePopup(View contentView, int width, int height) {
        // The final true makes the window focusable, so it takes focus from the screen beneath
        // while shown.
        basePopupWindow = new PopupWindow(contentView, width, height, true);
        // 点击窗口以外区域关闭窗口(1:空的背景图片;2:点击空白区域时的焦点)
        basePopupWindow.setBackgroundDrawable(new PictureDrawable(null));
    }

    public void setFocusable(boolean focus) {
        if (null != basePopupWindow)
            basePopupWindow.setFocusable(focus);
    }

    /**
     * 设置弹进弹出动画
     * @param animResID
     */
    public void setAnimationStyle(int animResID) {
        if (null != basePopupWindow)
            basePopupWindow.setAnimationStyle(animResID);
    }

    public void showAtLocation(final View view, final int Gravity, int x, int y) {
        if (null != basePopupWindow)
            basePopupWindow.showAtLocation(view, Gravity, x, y);
    }

    public void showAtLocation(final View view, final int Gravity) {
        showAtLocation(view, Gravity, 0, 0);
    }

    /**
     * 弹框向下方弹出
     * @param view
     */
    public void showAsDropDown(View view) {
        if (null != basePopupWindow)
            basePopupWindow.showAsDropDown(view);
    }

    public boolean isShowing() {
        return null != basePopupWindow && basePopupWindow.isShowing();
    }

    public void dismiss() {
        if (null != basePopupWindow)
            basePopupWindow.dismiss();
    }

    public void dismissAfter(long delayTime){
        // new Handler() binds to the calling thread's Looper and throws on a thread without one,
        // so call this from a thread that has a Looper, such as the main thread; the delay is in
        // milliseconds.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        },delayTime);
    }

}
