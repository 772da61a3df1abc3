/*
 * Holds the views behind one CommonPopWindow and applies settings to it. initContentView wraps the
 * caller's content in an inflated frame that holds a shade view and a LinearLayout parent, then
 * makes that wrapper the window's content. One of the setView overloads must run before anything
 * touches mTransparentBlock or mParent. PopupWindownParams gathers the Builder's values, and apply
 * pushes them in this order: content, size, touchability, tap-to-dismiss on the shade, shade
 * level, animation style, and a dismiss listener that fades the shade out.
 */
package com.allavio.app.popwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PopWindowControll {
    /**
     * The caller's content, either inflated from mLayoutResId or the View given directly;
     * CommonPopWindow measures it for its width and height.
     */
    public View mPopView;
    /**
     * Backdrop view inside the wrapper; its alpha is the shade level and is animated on show and
     * dismiss.
     */
    private View mTransparentBlock;

    private CommonPopWindow mPopupWindow;
    private View mView;
    private int mLayoutResId;
    public Context mContext;
    /**
     * Holds mPopView; CommonPopWindow slides this view in and out and changes its gravity.
     */
    public LinearLayout mParent;

    PopWindowControll(Context context, CommonPopWindow popupWindow) {
        this.mContext = context;
        this.mPopupWindow = popupWindow;
    }

    public void dismissShade() {
        // Fades the shade to transparent over 300 ms. The empty listener replaces any listener
        // left on this view's animator.
        mTransparentBlock.animate().
                alpha(0).
                setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }
                })
                .setDuration(duration)
                .start();
    }

    public void initContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_popupwindow, null, false);
        if (mLayoutResId != 0) {
            // Inflated with no root, so the layout's own root params are dropped. The addView call
            // below gives it full width and wrapped height instead.
            mPopView = LayoutInflater.from(mContext).inflate(mLayoutResId, null, false);
        } else {
            mPopView = mView;
        }
        mTransparentBlock = view.findViewById(R.id.transparent_block);
        mParent = view.findViewById(R.id.parent);
        mParent.addView(mPopView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mPopupWindow.setContentView(view);

    }

    public void setAnimotionStyle(int animotion) {
        if (animotion != 0) {
            // A style of 0 leaves the window's existing animation style in place.
            mPopupWindow.setAnimationStyle(animotion);
        }
    }

    public void setOutsideToucheable(boolean isTouchable) {
        // A transparent background is set together with the touch flags. setTouchable(false) also
        // makes the whole window ignore touches, not just taps outside it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(isTouchable);
        mPopupWindow.setTouchable(isTouchable);

    }

    public void setParentLayoutGravity(int gravity) {
        ((FrameLayout.LayoutParams) mParent.getLayoutParams()).gravity = gravity;
    }

    public void setPopWindowWidthAndHeight(int width, int height) {
        // Both sizes must be nonzero to be used; otherwise the window wraps its content in both
        // directions.
        if (width != 0 && height != 0) {
            mPopupWindow.setWidth(width);
            mPopupWindow.setHeight(height);
        } else {
            mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setPopupWindowBackGroundLevel(float level) {
        // With a non-Activity context the level is ignored, and the shade keeps the alpha from its
        // layout.
        if (mContext instanceof Activity) {
            mTransparentBlock.setAlpha(level);
        }
    }

    public void setView(View popupView) {
        this.mView = popupView;
        mLayoutResId = 0;
        initContentView();
    }

    public void setView(int layoutId) {
        mView = null;
        mLayoutResId = layoutId;
        initContentView();
    }

    private final int duration = 300;

    public void showShade() {
        // Resetting to 0 first makes every show fade in from fully clear, even if an earlier
        // dismiss fade did not finish.
        mTransparentBlock.setAlpha(0);
        mTransparentBlock.animate().
                alpha(1)
                .setListener(null)
                .setDuration(duration)
                .start();
    }

    static class PopupWindownParams {

        public Context mContext;
        public View mView;

        public int mLayoutResId;
        public boolean mIsToucheable;
        public boolean mIsShowBg;
        public float mBackgroundLevel;
        public boolean mIsShowAnimotion;
        public int mAnimationStyle;

        public int mWidth;
        public int mHeight;

        public PopupWindownParams(Context context) {
            this.mContext = context;
        }

        public void apply(PopWindowControll P) {
            // A View takes priority over a layout id. If neither is set, no content is inflated
            // and the later calls find no views.
            if (mView != null) {
                P.setView(mView);
            } else if (mLayoutResId != 0) {
                P.setView(mLayoutResId);
            }
            P.setPopWindowWidthAndHeight(mWidth, mHeight);
            P.setOutsideToucheable(mIsToucheable);
            // Tapping the shade area around the content dismisses the window only when outside
            // touches are enabled.
            if (mIsToucheable) {
                P.mTransparentBlock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        P.mPopupWindow.dismiss();
                        // Reports the click to the analytics SDK after the dismiss has been
                        // requested.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
            if (mIsShowBg) {
                P.setPopupWindowBackGroundLevel(mBackgroundLevel);
            }
            if (mIsShowAnimotion) {
                P.setAnimotionStyle(mAnimationStyle);
            }
            // onStartDismiss fades the shade while the window runs its dismiss animation;
            // onDismiss does nothing.
            P.mPopupWindow.setOnDismissAnimatorListener(new AnimatorPopupWindow.OnDismissAnimatorListener() {
                @Override
                public void onStartDismiss() {
                    P.dismissShade();
                }

                @Override
                public void onDismiss() {

                }
            });
        }
    }
}
