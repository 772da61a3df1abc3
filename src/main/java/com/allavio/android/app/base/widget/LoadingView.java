/*
 * Shows a loading-error screen inflated from loading_layout, with a message, an image, a retry
 * button and a network-check button. setLoadStatus switches between a failure look that hides the
 * network-check button and a no-network look that shows it, each with its own image. Clicks on the
 * network-check button go to an optional LoadingListener. The click handler passes each click on
 * either button to the Sensors Data tracking helper after handling it.
 */
package com.allavio.android.app.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.base.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 加载页面
 */
public class LoadingView extends LinearLayout implements View.OnClickListener {
    private TextView loadingText = null;
    private TextView retryButton = null;
    private TextView inspectionButton = null;
    private ImageView loadingImage = null;
    private LoadingListener loadingListener = null;

    /**
     * Each constructor calls this once to inflate the layout and look up the child views.
     */
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.loading_layout, this, true);
        loadingText = findViewById(R.id.loading_text);
        retryButton = findViewById(R.id.loading_button);
        inspectionButton = findViewById(R.id.inspection_button);
        loadingImage = findViewById(R.id.loading_image);

        // Both buttons route to this view's onClick, which tells them apart by id.
        inspectionButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
    }

    public LoadingView(Context context) {
        super(context);
        initView(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.loading_button) {

        } else if (v.getId() == R.id.inspection_button) {
            // Without a listener the click is only tracked and has no other effect.
            if (loadingListener != null) {
                loadingListener.buttonClick();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The views exist from construction on, so this can be called at once; the button text goes
     * only to the retry button.
     */
    public void setLoadingInfoText(String message, String buttonText) {
        loadingText.setText(message);
        retryButton.setText(buttonText);
    }

    public void setLoadStatus(LoadingEnum loadingEnum) {
        // A null argument throws NullPointerException at the switch.
        switch (loadingEnum) {
            case FAILURE:
                //重试
                showLoadedState();
                break;
            case NO_INTERNET:
                //检查网络
                showNoInternetState();
                break;
        }
    }

    public enum LoadingEnum {
        NO_INTERNET, FAILURE
    }

    /**
     * 加载失败的情况
     */
    private void showLoadedState() {
        // The retry button's visibility is left as it is here.
        inspectionButton.setVisibility(View.GONE);
        loadingImage.setImageResource(R.drawable.wsj_tip_2_imag);
    }

    /**
     * 无网络情况
     */
    private void showNoInternetState() {
        inspectionButton.setVisibility(View.VISIBLE);
        loadingImage.setImageResource(R.drawable.loading_no_internet);

    }

    //提示加载错误的
    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface LoadingListener {
        //点击检查网络按钮
        void buttonClick();
    }
}
