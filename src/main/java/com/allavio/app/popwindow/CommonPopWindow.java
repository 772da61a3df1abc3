/*
 * Provides a popup window that a Builder configures. The Builder's setters fill a
 * PopupWindownParams object. create() builds the window, has the params push content, size, touch
 * and shade settings into its PopWindowControll, lets a listener bind the inflated layout, and
 * then measures the content. The show methods place the window relative to an anchor view and then
 * call showShade to fade the backdrop in. animateIn and animateOut slide the content's parent
 * layout vertically, and both use the same 300 ms duration.
 */
package com.allavio.app.popwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class CommonPopWindow extends AnimatorPopupWindow {
    /**
     * Created in the constructor and filled by PopupWindownParams.apply during create(); it owns
     * the content, shade and parent views that the other methods use.
     */
    private PopWindowControll mControll;

    public CommonPopWindow(Context context) {
        mControll = new PopWindowControll(context, this);
    }

    public static class Builder {
        private PopWindowControll.PopupWindownParams popupWindownParams = null;
        private ViewInterface mListener;

        public Builder(Context context) {
            popupWindownParams = new PopWindowControll.PopupWindownParams(context);
        }

        public CommonPopWindow create() {
            CommonPopWindow popupWindow = new CommonPopWindow(popupWindownParams.mContext);
            popupWindownParams.apply(popupWindow.mControll);
            // The callback fires only for content inflated from a layout resource, not for a View
            // passed in directly, and it receives the inflated root.
            if (mListener != null && popupWindownParams.mLayoutResId != 0) {
                mListener.getChildView(popupWindow.mControll.mPopView, popupWindownParams.mLayoutResId);
            }
            // Measuring here lets getWidth and getHeight report a size before the window is ever
            // shown.
            ViewUtil.measureWidthAndHeight(popupWindow.mControll.mPopView);
            return popupWindow;
        }

        public Builder setAnimationStyle(int mAnimationStyle) {
            // Any call turns animation on, but setAnimotionStyle skips a style of 0, so passing 0
            // keeps the window's current style.
            popupWindownParams.mIsShowAnimotion = true;
            popupWindownParams.mAnimationStyle = mAnimationStyle;
            return this;
        }

        public Builder setBackgroundLevel(float level) {
            // The level later becomes the shade view's alpha, and only when the context is an
            // Activity.
            popupWindownParams.mIsShowBg = true;
            popupWindownParams.mBackgroundLevel = level;
            return this;
        }

        public Builder setOutsideToucheable(boolean isTouchable) {
            popupWindownParams.mIsToucheable = isTouchable;
            return this;
        }

        public Builder setView(int mLayoutResId) {
            // The two setView overloads clear each other, so whichever is called last decides
            // whether a View or a layout id supplies the content.
            popupWindownParams.mView = null;
            popupWindownParams.mLayoutResId = mLayoutResId;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface mListener) {
            this.mListener = mListener;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            // If either value is 0, both become WRAP_CONTENT; for example, (600, 0) yields a
            // wrapped width and height.
            popupWindownParams.mWidth = width;
            popupWindownParams.mHeight = height;
            return this;
        }

        public Builder setView(View mView) {
            popupWindownParams.mView = mView;
            popupWindownParams.mLayoutResId = 0;
            return this;
        }
    }


    @Override
    public int getHeight() {
        // Returns the content's measured height from create(), not the height set on the window.
        return mControll.mPopView.getMeasuredHeight();
    }

    @Override
    public int getWidth() {
        return mControll.mPopView.getMeasuredWidth();
    }

    /**
     * 按屏幕高度减去控件、状态栏和虚拟按键高度设置弹窗高度
     */
    private int setContentHeight(View mPopView) {
        // Uses the platform status_bar_height dimen, or 0 when the platform has none.
        int statusBarHeightId = mControll.mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusHeight = statusBarHeightId > 0
                ? mControll.mContext.getResources().getDimensionPixelSize(statusBarHeightId) : 0;
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mPopView.getContext()).getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // The parameter is the anchor widget, and its context must be an Activity for the cast.
        // For example, a 2340 real screen height minus a 150 anchor, an 80 status bar and a 130
        // navigation bar gives a height of 1980.
        int height = dm.heightPixels - mPopView.getHeight() - statusHeight - getNavigationBarHeight
                (((Activity) mPopView.getContext()));
        setHeight(height);
        return height;
    }

    /**
     * 获取虚拟按键高度
     */
    public static int getNavigationBarHeight(Activity activity) {
        // Returns 0 whenever isNavigationBarShow reports no on-screen navigation bar.
        if (!isNavigationBarShow(activity)) {
            return 0;
        }
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 判断虚拟按键是否显示
     */
    public static boolean isNavigationBarShow(Activity activity) {
        // From JELLY_BEAN_MR1, a real display height larger than the usable height (for example
        // 2340 against 2210) means an on-screen bar is taking space. Older devices are assumed to
        // show on-screen keys only when they lack both a hardware menu key and a hardware back
        // key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            Point realSize = new Point();
            display.getSize(size);
            display.getRealSize(realSize);
            return realSize.y != size.y;
        } else {
            boolean menu = ViewConfiguration.get(activity).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            return !(menu || back);
        }
    }

    /**
     * Duration in milliseconds for both slide animations.
     */
    private final int duration = 300;

    @Override
    protected void animateIn() {
        int height = mControll.mParent.getHeight();
        // The parent starts shifted down by its own height and slides up to 0. The null listener
        // drops the one animateOut left on the shared animator.
        mControll.mParent.setTranslationY(height);
        mControll.mParent.animate().
                translationY(0)
                .setDuration(duration)
                .setListener(null)
                .start();
    }

    @Override
    protected void animateOut() {
        int height = mControll.mParent.getHeight();
        mControll.mParent.animate().
                translationY(height)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Calls the base class's onAnimationEnd once the slide-out finishes, then
                        // removes this listener so a later animation on the same animator does not
                        // fire it.
                        CommonPopWindow.this.onAnimationEnd();
                        mControll.mParent.animate().setListener(null);
                    }
                })
                .setDuration(duration)
                .start();
    }

    /**
     * 底部弹出
     */
    public void showBottomSheet(View view) {
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mControll.showShade();
    }

    /**
     * 控件下方
     */
    public void showWidgetDown(View widget) {
        showWidgetDown(widget, 0, 0);
    }

    /**
     * 居中下方
     */
    public void showWidgetDownCenter(View widget) {
        mControll.setParentLayoutGravity(Gravity.TOP);
        int[] xy = new int[2];
        widget.getLocationOnScreen(xy);
        // Centres the popup on the anchor. For an anchor at x 100 that is 200 wide and a popup 300
        // wide, the result is 100 + 100 - 150 = 50.
        int xOff = xy[0] + widget.getWidth() / 2 - getWidth() / 2;
        showAsDropDown(widget, xOff, 0);
        mControll.showShade();
    }

    /**
     * 控件上方
     */
    public void showWidgetUp(View widget) {
        int[] xy = new int[2];
        widget.getLocationOnScreen(xy);
        // The window height becomes the screen height minus the anchor, status bar and navigation
        // bar, and the window is then offset upward by the anchor's height.
        setContentHeight(widget);
        showAtLocation(widget, Gravity.NO_GRAVITY, 0, -widget.getHeight());
        mControll.showShade();
    }

    /**
     * 居中上方
     */
    public void showWidgetUpCenter(View widget) {
        int[] xy = new int[2];
        widget.getLocationInWindow(xy);
        int height = setContentHeight(widget);
        // Despite its name, this is a vertical offset: the anchor's window y minus the popup
        // height. For example, 1500 - 1200 = 300, passed as the y argument.
        int xOff = xy[1] - height;
        showAtLocation(widget, Gravity.NO_GRAVITY, 0, xOff);
        mControll.showShade();
    }

    public void showWidgetDown(View widget, int xOff, int yOff) {
        // Pins the content to the top of the wrapper frame so it hangs directly below the anchor.
        mControll.setParentLayoutGravity(Gravity.TOP);
        showAsDropDown(widget, xOff, yOff);
        mControll.showShade();
    }

    /**
     * Lets the caller find and bind children of the inflated content; layoutResId is the resource
     * the view came from.
     */
    public interface ViewInterface {
        void getChildView(View pop_content_view, int layoutResId);
    }
}
