/*
 * Implements a pull-to-refresh header for SmartRefreshLayout by inflating a layout into itself and
 * driving its title text, arrow and frame animation from the layout's callbacks. While the user
 * drags, onMoving switches between the pull and release prompts and rotates the arrow by the drag
 * ratio. onStateChanged updates the title and starts or stops the frame animation. onFinish shows
 * a result text, calls resetHeader, and returns the delay before the header collapses. initViews
 * must run in every constructor, because the callbacks use the views it looks up.
 */
package com.allavio.android.app.base.view;

import com.allavio.android.app.base.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.nineoldandroids.animation.ObjectAnimator;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import app.util.LogUtils2;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Translate spinner style means the header moves down with the content rather than being revealed
 * behind it.
 */
@SuppressLint("RestrictedApi")
public class EPetRefreshHeader extends LinearLayout implements RefreshHeader {

    private View headerView;
    private FrameLayout contentFrame;
    protected ImageView arrowImage;
    protected ImageView animImage;
    private TextView titleText;
    /**
     * Both prompt texts are overwritten in initViews before any callback can read them, so the
     * values set there are the ones shown.
     */
    private CharSequence pullText = "下拉刷新数据！";
    private CharSequence releaseText = "松开立即刷新！";
    /**
     * Only resetHeader reads this, and it cancels the animator only when it is non-null and
     * running.
     */
    ObjectAnimator animator;

    public EPetRefreshHeader(Context context) {
        super(context);
        initViews(context);
    }

    public EPetRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EPetRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (success) {
            titleText.setText("刷新完成");
        } else {
            titleText.setText("刷新失败");
        }
        resetHeader();
        // SmartRefreshLayout waits this many milliseconds after onFinish before hiding the header,
        // so the finish text stays visible for half a second.
        return 500;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Below the header height the pull prompt is shown, and at or past it the release prompt.
        // With height 100, an offset of 60 gives the pull prompt and 100 gives the release prompt.
        if (offset < height) {
            if (titleText != null)
                titleText.setText(pullText);
        } else {
            if (titleText != null)
                titleText.setText(releaseText);
        }

        // Passes the drag ratio, which is 1.0 when the offset equals the header height.
        setArrowRotation((float) offset / height);
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

        // None and PullDownToRefresh share one branch that starts the frame animation. Only
        // PullDownCanceled stops it, and states not listed here leave the header unchanged.
        switch (newState) {
            case None://默认状态
            case PullDownToRefresh://下拉开始刷新
                titleText.setText("下拉开始刷新");
                setAnimRun(true);
                break;
            case Refreshing:
                titleText.setText("正在刷新");
                break;
            case ReleaseToRefresh:
                titleText.setText("释放立即刷新");
                break;
            case PullDownCanceled:
                setAnimRun(false);
                break;
        }
    }

    protected void setArrowRotation(float rotation) {

        // Maps the ratio so the arrow stays at 0 degrees for the first half of the drag and turns
        // to 180 degrees by full height. A ratio of 0.5 gives 0, 0.75 gives 90, and 1.0 or more
        // clamps to 180.
        rotation = Math.max(0, Math.min(180, rotation * 360 - 180));

        arrowImage.setRotation(rotation);
    }

    public final void setAnimRun(boolean start) {
        // If the image holds no AnimationDrawable, the cast or call throws and is caught, so the
        // method quietly does nothing.
        try {
            if (start) {
                ((AnimationDrawable) animImage.getDrawable()).start();
                LogUtils2.logRefresh("PullRefresh.LoadingLayout:开始动画");
            } else {
                ((AnimationDrawable) animImage.getDrawable()).stop();
                LogUtils2.logRefresh("PullRefresh.LoadingLayout:结束动画");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetHeader() {
        LogUtils2.logRefresh("PullRefresh.LoadingLayout：reset(重置)");
        if (titleText != null)
            titleText.setText(pullText);


        if (arrowImage != null) {
            LogUtils2.logRefresh("PullRefresh.LoadingLayout:结束菊花的的动画");
            // Cancels and drops the animator only while it is running, so a finished animator
            // stays referenced.
            if (animator != null && animator.isRunning()) {
                animator.cancel();
                animator = null;
                arrowImage.clearAnimation();
            }
        }
        setAnimRun(false);
    }

    private void initViews(Context context) {
        // Because this view is passed as the root, the layout is attached to it and the returned
        // view is this header itself.
        headerView = LinearLayout.inflate(context, R.layout.pull_to_refresh_header_vertical, this);

        contentFrame = headerView.findViewById(R.id.pull_refresh_start_fragment);

        titleText = contentFrame.findViewById(R.id.pull_to_refresh_text);

        TextView subHeaderText = contentFrame.findViewById(R.id.pull_to_refresh_sub_text);

        this.arrowImage = contentFrame.findViewById(R.id.pull_to_refresh_image);
        this.animImage = contentFrame.findViewById(R.id.imgPullrefreshHeadAnim);


        pullText = "下拉刷新数据";
        releaseText = "松开立即刷新";

    }

}
