/*
 * Dialog pinned to the bottom of the screen whose content slides up and fades in on show, then
 * slides down and fades out before the window is actually dismissed. BaseBottomView gives panels a
 * background and padding. BottomViewSheetBuilder inflates the root layout, places such a panel in
 * it and assigns that root to mContentView so the animations have a target. It also applies the
 * cancel flags and a dismiss listener. The show listener fires right after the up animation
 * starts.
 */
package com.allavio.android.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.allavio.android.app.dialog.R;
import com.allavio.android.app.dialog.helper.CUDisplayHelper;

import app.util.ViewUtils2;

/**
 * 底部弹出界面的基类，用于做面板，适用于筛选哪种，或者分享那种需要动态变化的弹出样式。
 */
public class CUBottomView extends Dialog  {
    private static final String TAG = CUBottomView.class.getSimpleName();
    /**
     * Milliseconds used by both the slide-up and slide-down animation sets.
     */
    private int mAnimationDuration = 200;
    /**
     * Set only while the slide-down runs; dismiss ignores calls during that time so the collapse
     * is not restarted.
     */
    private boolean mIsAnimating = false;
    /**
     * Must be set before show, since both animations return early when it is null; the builder
     * assigns it in onCreate.
     */
    public View mContentView;

    private OnBottomSheetShowListener mBottomSheetShowListener;

    public CUBottomView(Context context) {
        super(context, R.style.CU_BottomSheet);
    }

    @Override
    public void show() {
        // The window is shown before animating so the content view is attached when its animation
        // starts.
        super.show();

        animateUp();

        if (null != mBottomSheetShowListener) {
            mBottomSheetShowListener.onShow();
        }
    }

    @Override
    public void dismiss() {
        // A dismiss during the collapse is dropped; a dismiss while the sheet is sliding up starts
        // the collapse at once.
        if (mIsAnimating) {
            return;
        }
        animateDown();
    }

    /**
     * 底部视图弹出动画
     */
    private void animateUp() {
        if (mContentView == null) {
            return;
        }
        // Y moves from one full view height below its place to its place: for a 600 px tall panel,
        // from +600 px to 0, while alpha rises from 0 to 1.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0
        );
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(0.0f, 1.0f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(animation);
        animationSet.addAnimation(alphaAnimation1);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(mAnimationDuration);
        animationSet.setFillAfter(true);
        mContentView.startAnimation(animationSet);
    }

    /**
     * 底部视图收起动画
     */
    private void animateDown() {
        if (mContentView == null) {
            return;
        }
        // Reverse of the show motion: Y goes from 0 to one view height down and alpha from 1 to 0,
        // and fillAfter holds the hidden state until the window closes.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1
        );
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(animation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(mAnimationDuration);
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
            @Override
            public void onAnimationStart(android.view.animation.Animation animation) {
                mIsAnimating = true;
            }

            @Override
            public void onAnimationEnd(android.view.animation.Animation animation) {
                mIsAnimating = false;
                // The real dismissal is posted to the view's queue, so it runs after this callback
                // returns, and any exception it throws is logged instead of propagating.
                mContentView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CUBottomView.super.dismiss();
                        } catch (Exception e) {
                             Log.d(TAG, "dismiss error\n" + Log.getStackTraceString(e));
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(android.view.animation.Animation animation) {

            }
        });
        mContentView.startAnimation(animationSet);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Height wraps the content and the window sits at the bottom center.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        int screenWidth = CUDisplayHelper.getScreenWidth(getContext());
        int screenHeight = CUDisplayHelper.getScreenHeight(getContext());
        // Width is the smaller screen side, so in portrait (1080 x 2340) it is 1080, and in
        // landscape (2340 x 1080) it is still 1080 rather than the full width.
        layoutParams.width = screenWidth < screenHeight ? screenWidth : screenHeight;
        getWindow().setAttributes(layoutParams);

        setCanceledOnTouchOutside(true);
    }


    public static class BaseBottomView extends FrameLayout {

        public BaseBottomView(Context context) {
            super(context);
            initView(context);
        }

        /**
         * Runs from every constructor, so an override executes before the subclass's own field
         * initializers; overrides must call super to keep the background and padding.
         */
        @CallSuper
        protected void initView(Context context) {
            setBackgroundResource(R.drawable.cu_dialog_title_bg);
            int v18 = ViewUtils2.dp2px(context, 18);
            int v15 = ViewUtils2.dp2px(context, 15);
            int v10 = ViewUtils2.dp2px(context, 10);
            // Padding is 15 dp left and right, 18 dp top and 10 dp bottom, converted to pixels for
            // the device density.
            setPadding(v15, v18, v15, v10);

        }

        public BaseBottomView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            initView(context);
        }

        public BaseBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initView(context);
        }
    }

    public static class BottomViewSheetBuilder {
        private Context mContext;
        private LinearLayout mRootView;
        private CUBottomView mBottomSheet;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        /**
         * Panel placed into the inflated root; it must be set through setContentView before
         * onCreate.
         */
        private BaseBottomView contentView;
        private DialogInterface.OnDismissListener mOnBottomDialogDismissListener;

        public BottomViewSheetBuilder(Context context) {
            this.mContext = context;
        }

        private View buildViews() {
            return contentView;
        }

        /**
         * 创建窗体内容
         */
        private void onCreateContentView(CUBottomView dialog, ViewGroup contentView, Context context) {
            View contentViews = buildViews();
            contentView.addView(contentViews);
        }

        /**
         * Each call builds a new CUBottomView and inflates a new root, so settings changed after
         * this call do not reach the dialog already returned.
         */
        public CUBottomView onCreate() {
            mBottomSheet = new CUBottomView(this.mContext);
            Context context = mBottomSheet.getContext();
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            mRootView = (LinearLayout) layoutInflater.inflate(R.layout.dialog_bottom_sheet, null);
            // Sharing the root with the dialog lets show and dismiss animate the whole sheet.
            mBottomSheet.mContentView = mRootView;

            onCreateContentView(mBottomSheet, mRootView, context);

            // The root is added with match-parent width and wrap-content height.
            mBottomSheet.addContentView(mRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mBottomSheet.setCancelable(mCancelable);
            mBottomSheet.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            mBottomSheet.setOnDismissListener(mOnBottomDialogDismissListener);
            return mBottomSheet;
        }

        public BottomViewSheetBuilder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public BottomViewSheetBuilder setCanceledOnTouchOutSide(boolean canceledOnTouchOutside) {
            mCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Unlike the other setters this one returns nothing, so it cannot be chained.
         */
        public void setContentView(BaseBottomView contentView) {
            this.contentView = contentView;
        }

        public BottomViewSheetBuilder setOnBottomDialogDismissListener(DialogInterface.OnDismissListener listener) {
            this.mOnBottomDialogDismissListener = listener;
            return this;
        }
    }

    public void setBottomSheetShowListener(OnBottomSheetShowListener listener) {
        this.mBottomSheetShowListener = listener;
    }

    public interface OnBottomSheetShowListener {
        public void onShow();
    }
}
