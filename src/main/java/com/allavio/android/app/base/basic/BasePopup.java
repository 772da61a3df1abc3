/*
 * Wraps a PopupWindow so callers build it once with CreatePopup and then show, hide, style or
 * query it. Until CreatePopup has run, the setters, show methods and dismiss do nothing. The
 * window is an inner subclass whose dismiss also calls the listener held in this object. That
 * listener is read when dismiss happens, so it can be set before or after the window is created.
 */
package com.allavio.android.app.base.basic;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.PictureDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.PopupWindow;

import com.allavio.android.app.base.R;

public abstract class BasePopup {
    protected PopupWindow basePopupWindow;
    protected Context mContext;
    protected PopWindowsDismissListener listener;
    public BasePopup(Context context){
        this.mContext = context;
    }

    public void CreatePopup(View view,int width,int height)
    {
        // The window is created focusable with the given content view and size; the four-argument
        // constructor is the only one of MyPopUpWindow used here.
        basePopupWindow = new MyPopUpWindow(view,width,height,true);
        // A PictureDrawable with no picture draws nothing, so the window has a background drawable
        // but shows only its content view.
        basePopupWindow.setBackgroundDrawable(new PictureDrawable(null));
        // This must come after the window exists, because setAnimationStyle skips the call while
        // basePopupWindow is null.
        setAnimationStyle(R.style.alpha_animation);
    }

    public void setFocusable(boolean focusable)
    {
        if(basePopupWindow!=null)
        {
            basePopupWindow.setFocusable(focusable);
        }
    }
    public void setAnimationStyle(int resourceId)
    {
        if(basePopupWindow!=null)
        {
            basePopupWindow.setAnimationStyle(resourceId);
        }
    }
    public void showAsDropDown(View view)
    {
        if(basePopupWindow!=null)
        {
            // From Android 7.0 (API 24) on, the height is replaced with the space left below the
            // anchor before the window is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                // 获取当前 View 坐标
                Resources resources = view.getResources();
                DisplayMetrics dm = resources.getDisplayMetrics();

                // 只有大于等于 Android 7.0 才设置自动适应屏幕剩余高度
                // 获取屏幕高度
                int screenHeight = dm.heightPixels;
                // 计算出可用的屏幕高度
                int availableHeight = screenHeight - rect.bottom;
                // The global visible rect gives the anchor's bottom in screen pixels. For example,
                // a 1920 px tall screen and an anchor ending at 300 give a height of 1620, which
                // replaces the height given to CreatePopup.
                basePopupWindow.setHeight(availableHeight);

            }
            basePopupWindow.showAsDropDown(view);
        }
    }
    public void showAtLocation(View view,int gravity)
    {
        // Offsets of 0,0 put the window exactly at the gravity position inside the parent view's
        // window.
        showAtLocation(view, gravity, 0, 0);
    }

    public void showAtLocation(View view,int gravity,int x,int y)
    {
        if(basePopupWindow!=null)
        {
            basePopupWindow.showAtLocation(view,gravity,x,y);
        }
    }
    public void dismiss()
    {
        if(basePopupWindow!=null)
        {
            basePopupWindow.dismiss();
        }
    }

    /**
     * 延迟关闭PopupWindow
     * @param mils  延迟时长（毫秒）
     */
    public void dismissAfter(long mils)
    {
        // A Handler created with no arguments binds to the calling thread's Looper, so this must
        // be called on a thread that has one. If no window exists when the delay ends, dismiss
        // does nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, mils);
    }
    public boolean isShowing()
    {
        // Unlike the other methods this has no null check, so CreatePopup must have run first.
        return  basePopupWindow.isShowing();
    }
    public void setListener(PopWindowsDismissListener listener)
    {
        this.listener = listener;
    }
    /**
     * This is a non-static inner class, so it reaches the outer listener field directly each time
     * it is dismissed.
     */
    private class MyPopUpWindow extends PopupWindow
    {

        public MyPopUpWindow() {
            super();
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

        public MyPopUpWindow(Context context) {
            super(context);
        }

        public MyPopUpWindow(View contentView, int width, int height, boolean focusable) {
            super(contentView, width, height, focusable);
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
        @Override
        public void dismiss() {
            // The listener runs after super.dismiss on every dismiss call, including a call on a
            // window that was not showing.
            super.dismiss();
            if(listener!=null)
            {
                listener.callBack();
            }
        }
    }
    public interface PopWindowsDismissListener
    {
        void callBack();
    }
}
