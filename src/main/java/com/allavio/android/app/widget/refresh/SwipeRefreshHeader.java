/*
 * A SwipeToLoadLayout refresh header that inflates pull_to_refresh_header_vertical and keeps its
 * animated image in a field. Each refresh callback is empty or only logs, so dragging and
 * refreshing change nothing on screen by themselves. The frame animation moves only when other
 * code calls setAnimRun.
 */
package com.allavio.android.app.widget.refresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshHeaderLayout;
import com.pay.library.R;

import app.util.LogUtils2;

/**
 * 刷新控件的头部
 */
public class SwipeRefreshHeader extends SwipeRefreshHeaderLayout {

    private View inflatedView;
    private FrameLayout headerContainer;
    //KeyFrameAnim
    protected final ImageView animImage;

    public SwipeRefreshHeader(Context mContext) {
        this(mContext, null);
    }

    /**
     * onRefresh, onMove, onReset and onComplete are empty, so the header keeps its look through a
     * refresh.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onPrepare() {
        // Only logs; no animation is started here.
        Log.d("TwitterRefreshHeader", "onPrepare()");
    }

    @Override
    public void onRelease() {
        Log.d("TwitterRefreshHeader", "onRelease()");
    }

    @Override
    public void onMove(int refreshProgressY, boolean pullToRefresh, boolean refreshing) {
    }

    @Override
    public void onReset() {
    }


    @Override
    public void onComplete() {
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public SwipeRefreshHeader(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this header attaches the layout; it must hold pull_refresh_start_fragment
        // as a FrameLayout and imgPullrefreshHeadAnim as an ImageView for the casts to succeed.
        inflatedView = FrameLayout.inflate(context, R.layout.pull_to_refresh_header_vertical, this);
        headerContainer = (FrameLayout) findViewById(R.id.pull_refresh_start_fragment);
        TextView titleText = (TextView) headerContainer.findViewById(R.id.pull_to_refresh_text);
        TextView subtitleText = (TextView) headerContainer.findViewById(R.id.pull_to_refresh_sub_text);
        ImageView arrowImage = (ImageView) headerContainer.findViewById(R.id.pull_to_refresh_image);
        // animImage is the image that setAnimRun drives.
        animImage = (ImageView) headerContainer.findViewById(R.id.imgPullrefreshHeadAnim);

    }

    //KeyFrameAnim
    public final void setAnimRun(boolean isRun) {

        // true starts and false stops the AnimationDrawable; a drawable of another type or a
        // missing image throws, and the catch prints the trace and returns with nothing changed.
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
