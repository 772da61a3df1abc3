/*
 * A refresh header driven through IRefreshHeader, built from the same
 * pull_to_refresh_header_vertical layout as the other headers. On every call, onPositionChange
 * tilts the arrow by the current-to-refresh ratio. It changes the title only when the scroll
 * crosses the refresh point while outFixedView is true and the state is PULL. pull starts the
 * frame animation and shows the pull text, and refreshing spins the arrow endlessly and hides the
 * subtitle. reset cancels the spin, restores the pull text and stops the frame animation, while
 * complete only logs, so both animations last until reset.
 */
package com.allavio.android.app.widget.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ajguan.library.State;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.pay.library.R;

import com.ajguan.library.IRefreshHeader;

import app.util.LogUtils2;

@SuppressLint("ViewConstructor")
public class MyRefreshLayout extends FrameLayout implements IRefreshHeader {
    /**
     * pullText shows on pull and on crossing back above the refresh point, releaseText on crossing
     * past it, and refreshingText while refreshing.
     */
    private CharSequence releaseText = "松开即刷新";
    private CharSequence pullText = "下拉有惊喜哦！";
    private CharSequence refreshingText = "正在拼命加载 ....";
    private View inflatedView;
    private FrameLayout headerContainer;
    private final TextView titleText;
    private final TextView subtitleText;
    protected final ImageView arrowImage;
    protected final ImageView animImage;


    public MyRefreshLayout(Context context) {
        this(context, null);
    }

    @Override
    public void onPositionChange(float scrollProgress, float IDontKnow, float refreshProgress, boolean outFixedView, State state) {
        //如果currentY<refreshY && lastY >=refreshY
        Log.i("", "currentPos" + scrollProgress + "   lastPos" + IDontKnow + "   refreshPos " + refreshProgress);
        // Crossing back: current below the refresh point while IDontKnow is at or above it, e.g.
        // 80 < 100 ≤ 110, sets the pull text. The mirror test below, e.g. 120 > 100 ≥ 90, sets the
        // release text, and positions that do not cross leave the title as it is.
        if (scrollProgress < refreshProgress && IDontKnow >= refreshProgress) {
            Log.i("", ">>>>up");
            //pull
            if (outFixedView && state == State.PULL) {
                if (titleText != null) {
                    titleText.setText(pullText);
                }
            }


        } else if (scrollProgress > refreshProgress && IDontKnow <= refreshProgress) {
            Log.i("", ">>>>down");
            //release
            if (outFixedView && state == State.PULL) {
                if (titleText != null) {
                    titleText.setText(releaseText);
                }
            }
        }

        // Runs on every call, crossing or not; a position of 75 against a refresh point of 100
        // gives 0.75 and, through rotateArrow, 90 degrees.
        final float scale = scrollProgress / refreshProgress;
        rotateArrow(scale);
    }

    @Override
    public void pull() {
        // Starts the frame animation that reset later stops.
        setAnimRun(true);
        if (titleText != null) {
            titleText.setText(pullText);
        }
    }

    @Override
    public final void refreshing() {
        LogUtils2.logRefresh("PullRefresh.LoadingLayout：正在拼命加载.....");
        if (titleText != null) {
            titleText.setText(refreshingText);
        }
        // The null check keeps repeated refreshing calls from starting a second animator; the spin
        // is two linear turns per 1200 ms, repeating until reset cancels it.
        if (arrowImage != null && null == rotateAnimator) {
            LogUtils2.logRefresh("PullRefresh.LoadingLayout:开始菊花的的动画");
            arrowImage.clearAnimation();
            rotateAnimator = ObjectAnimator.ofFloat(arrowImage, "rotation", 0, 720);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setDuration(1200);
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
            rotateAnimator.start();
        }
        if (null != subtitleText) {
            subtitleText.setVisibility(View.GONE);
        }
    }
    @Override
    public void complete() {

        LogUtils2.logRefresh("PullRefresh.LoadingLayout：reset(完成)");
    }
    ObjectAnimator rotateAnimator;

    protected void rotateArrow(final float scale) {
        // Angle stays 0 until scale 0.5, then rises linearly to 180 at scale 1.0 and is clamped
        // there.
        float angle = Math.max(0, Math.min(180f, scale * 360f - 180f));
        arrowImage.setRotation(angle);
    }

    @Override
    public final void reset() {

        LogUtils2.logRefresh("PullRefresh.LoadingLayout：reset(重置)");
        if (titleText != null) {
            titleText.setText(pullText);
        }
        if (arrowImage != null) {
            LogUtils2.logRefresh("PullRefresh.LoadingLayout:结束菊花的的动画");
            // Only a running animator is cancelled; clearing the field lets the next refreshing
            // call build a new one.
            if (rotateAnimator != null && rotateAnimator.isRunning()) {
                rotateAnimator.cancel();
                rotateAnimator = null;
                arrowImage.clearAnimation();
            }
        }

        // Stops the frame animation started in pull.
        setAnimRun(false);
    }


    public MyRefreshLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Inflating into this view makes the header's children reachable; the layout must hold
        // these ids with matching view types or the casts fail.
        inflatedView = FrameLayout.inflate(context, R.layout.pull_to_refresh_header_vertical, this);
        headerContainer = (FrameLayout) findViewById(R.id.pull_refresh_start_fragment);
        titleText = (TextView) headerContainer.findViewById(R.id.pull_to_refresh_text);
        subtitleText = (TextView) headerContainer.findViewById(R.id.pull_to_refresh_sub_text);
        arrowImage = (ImageView) headerContainer.findViewById(R.id.pull_to_refresh_image);
        animImage = (ImageView) headerContainer.findViewById(R.id.imgPullrefreshHeadAnim);

        pullText = "下拉有惊喜哦！";
        releaseText = "松开即刷新";

    }

    public final void setAnimRun(boolean isRun) {

        // A drawable that is not an AnimationDrawable, or a missing image, throws here; the catch
        // prints the trace and the caller continues.
        try {
            if (isRun) {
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


}
