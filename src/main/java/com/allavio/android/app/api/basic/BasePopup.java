/*
 * Wraps a PopupWindow that is only built when CreatePopup is called, so setFocusable,
 * setAnimationStyle, showAtLocation, showAsDropDown and dismiss do nothing until then. CreatePopup
 * must run first. Dismissal goes through the inner subclass, which calls the listener registered
 * with setListener. That includes dismissals made directly or after a delay.
 */
package com.allavio.android.app.api.basic;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.PictureDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import com.allavio.android.app.R;

public abstract class BasePopup {
    protected Context mContext;
    protected PopupWindow basePopupWindow;

    public BasePopup(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Uses the inner subclass so its dismiss override calls the listener. The window is focusable
     * from the start. The empty PictureDrawable gives it a non-null background before
     * R.style.alpha_animation is applied.
     */
    public void CreatePopup(View layoutcontent, int width, int height){
        basePopupWindow = new MyPopUpWindow(layoutcontent, width, height, true);
        basePopupWindow.setBackgroundDrawable(new PictureDrawable(null));
        setAnimationStyle(R.style.alpha_animation);
    }

    public void setFocusable(boolean istrue) {
        if (basePopupWindow != null) {
            basePopupWindow.setFocusable(istrue);
        }
    }

    public void setAnimationStyle(int animstyle) {
        if (basePopupWindow != null) {
            basePopupWindow.setAnimationStyle(animstyle);
        }
    }

    public void showAtLocation(View v, int gravity, int x, int y) {
        if (basePopupWindow != null) {
            basePopupWindow.showAtLocation(v, gravity, x, y);
        }
    }

    /**
     * Shorthand for showing at the gravity position with zero x and y offsets.
     */
    public void showAtLocation(View parent, int gravity) {
        showAtLocation(parent, gravity, 0, 0);
    }

    public void showAsDropDown(View parent) {
        if (basePopupWindow != null) {
            // From API 24 the height is reset to the space below the anchor's visible bottom edge,
            // replacing the height given to CreatePopup. On a 1920-pixel-tall display with the
            // anchor's visible rect ending at 400, the popup becomes 1520 pixels tall.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect visibleFrame = new Rect();
                parent.getGlobalVisibleRect(visibleFrame);

                int vp = parent.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
                basePopupWindow.setHeight(vp);
            }
            basePopupWindow.showAsDropDown(parent);
        }
    }

    /**
     * Reads the window without a null check, so CreatePopup must have run before this is called.
     */
    public boolean isShowing(){
        return basePopupWindow.isShowing();
    }

    public void dismiss() {
        if (basePopupWindow != null) {
            basePopupWindow.dismiss();
        }
    }

    /**
     * The Handler is created on the calling thread, which must have a Looper. dismiss runs on that
     * thread after ms milliseconds and does nothing if no window was created.
     */
    public void dismissAfter(long ms){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, ms);
    }

    private class MyPopUpWindow extends PopupWindow{
        public MyPopUpWindow(Context context) {
            super(context);
        }

        public MyPopUpWindow(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public MyPopUpWindow(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public MyPopUpWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        public MyPopUpWindow() {
        }

        public MyPopUpWindow(View contentView) {
            super(contentView);
        }

        public MyPopUpWindow(int width, int height) {
            super(width, height);
        }

        public MyPopUpWindow(View contentView, int width, int height) {
            super(contentView, width, height);
        }

        public MyPopUpWindow(View contentView, int width, int height, boolean focusable) {
            super(contentView, width, height, focusable);
        }

        /**
         * The listener is called after the real dismiss. So every call to this method, whether
         * from BasePopup.dismiss or dismissAfter, reports the close after the window is gone.
         */
        @Override
        public void dismiss() {
            super.dismiss();
            if(listener != null) {
                listener.callBack();
            }
        }
    }

    /**
     * Read when the window is dismissed, not when it is created, so it may be set before or after
     * CreatePopup. Null means no callback.
     */
    protected PopWindowsDismissListener listener;
    public void setListener(PopWindowsDismissListener listener){
        this.listener = listener;
    }
    public interface PopWindowsDismissListener{
        void callBack();
    }
}
