/*
 * Makes a PopupWindow play an entry animation after it is shown and an exit animation before it
 * closes. A subclass supplies animateIn and animateOut, and must call onAnimationEnd when the exit
 * animation finishes; otherwise the window never closes. isDismissing stops repeated dismiss calls
 * while the exit animation runs.
 */
package com.allavio.app.popwindow;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 带进出动画的PopupWindow：显示后执行 animateIn，dismiss 时先执行 animateOut，动画结束（onAnimationEnd）后才真正关闭
 */
public abstract class AnimatorPopupWindow extends PopupWindow {

    private OnDismissAnimatorListener onDismissAnimatorListener;
    /**
     * Set by dismiss and cleared on each show and in onAnimationEnd.
     */
    private boolean isDismissing;

    public void setOnDismissAnimatorListener(OnDismissAnimatorListener listener) {
        this.onDismissAnimatorListener = listener;
    }

    protected abstract void animateIn();

    protected abstract void animateOut();

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The flag is cleared after super.showAtLocation, so a reshow starts clean even if an
        // earlier exit was cut short.
        isDismissing = false;
        animateIn();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        isDismissing = false;
        animateIn();
    }

    @Override
    public void dismiss() {
        // Ignores the call if the window is hidden or already animating out, so onStartDismiss and
        // animateOut run once per close.
        if (!isShowing() || isDismissing) {
            return;
        }
        isDismissing = true;
        if (onDismissAnimatorListener != null) {
            onDismissAnimatorListener.onStartDismiss();
        }
        animateOut();
    }

    /**
     * 退出动画结束，关闭窗口
     */
    protected void onAnimationEnd() {
        isDismissing = false;
        // super.dismiss closes the window at once. The overridden dismiss would only see
        // isDismissing and return early.
        super.dismiss();
        if (onDismissAnimatorListener != null) {
            // Fires after the window has closed.
            onDismissAnimatorListener.onDismiss();
        }
    }

    public interface OnDismissAnimatorListener {
        void onStartDismiss();

        void onDismiss();
    }
}
