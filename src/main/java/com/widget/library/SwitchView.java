/*
 * Image view that shows one of two drawables for a checked or unchecked state. XML attributes pick
 * an optional click animation and a view mode. Only in mode 0 is a click listener installed, and a
 * click toggles the state only when an OnCheckStatusListener is set. A toggle flips checked, tells
 * the listener, then swaps the drawable through updateImage; setChecked and setCheckResource
 * change the state or drawables without calling the listener.
 */
package com.widget.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * <pre>
 *     desc   : 带有自定义状态图片的切换组件
 *
 *     >> Tips:
 *     >> 		- 针对两张切换状态图，均尺寸一致为佳
 * </pre>
 */
public class SwitchView extends AppCompatImageView {

    private int checkedResId = R.drawable.widget_icon_check_true;
    private int uncheckedResId = R.drawable.widget_icon_check_false;

    private boolean checked = false;

    // Status
    private int clickAnimationMode = 0;     // 0: normal, 1: scale down, 2: scale up
    /**
     * With a mode other than 0, no click handler is added, so the state changes only through
     * setChecked.
     */
    private int viewMode = 0;               // 0: set status mode, 1: just custom view mode

    private OnCheckStatusListener listener;

    public SwitchView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchView, defStyle, 0);

        // Values missing from the XML keep the field defaults, so both modes default to 0.
        clickAnimationMode = a.getInt(R.styleable.SwitchView_click_animation_mode, clickAnimationMode);
        viewMode = a.getInt(R.styleable.SwitchView_view_mode, viewMode);

        // The TypedArray must be recycled once its values are read.
        a.recycle();

        if (viewMode == 0) {
            setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Without a listener, a click changes neither the state nor the image; it is
                    // still reported to the auto-track helper below.
                    if (getCheckStatusListener() != null) {
                        switch (clickAnimationMode) {
                            // default sits with case 0, so an unknown mode plays no animation.
                            default:
                            case 0:
                                break;

                            case 1:
                                scaleDown(SwitchView.this);
                                break;

                            case 2:
                                scaleUp(SwitchView.this);
                                break;
                        }

                        // Flipped before the callback, so onChecked receives the new state; the
                        // image changes after the listener returns.
                        checked = !checked;

                        if (getCheckStatusListener() != null) {
                            listener.onChecked(checked);
                        }

                        updateImage();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        // Shows the drawable for the initial unchecked state.
        updateImage();
    }

    private void updateImage() {
        if (isChecked()) {
            setImageResource(checkedResId);
        } else {
            setImageResource(uncheckedResId);
        }
    }

    private void scaleUp(View view) {
        startScaleAnimation(view, 1.1f);
    }

    private void scaleDown(View view) {
        startScaleAnimation(view, 0.9f);
    }

    private void startScaleAnimation(View view, float scaleRatio) {
        AnimationSet animationSet = new AnimationSet(true);
        // Scales from the ratio back to full size around the view centre over 500 ms; e.g. 0.9
        // starts at 90% and grows to 100%.
        ScaleAnimation scaleAnimation = new ScaleAnimation(scaleRatio, 1f, scaleRatio, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setFillAfter(true);

        view.startAnimation(animationSet);
    }

    public SwitchView.OnCheckStatusListener getCheckStatusListener() {
        return listener;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * 设置选中/非选中对应的资源
     *
     * @param checkedRes   选中状态的资源
     * @param uncheckedRes 非选中状态的资源
     */
    public void setCheckResource(int checkedRes, int uncheckedRes) {
        checkedResId = checkedRes;
        uncheckedResId = uncheckedRes;

        updateImage();
    }

    /**
     * 设定当前checked状态
     *
     * @param status true: 选中状态
     */
    public void setChecked(boolean status) {
        // Does not call the listener; only clicks do.
        checked = status;

        updateImage();
    }

    /**
     * 监听切换状态回调
     *
     * @param listener {@link SwitchView.OnCheckStatusListener}
     */
    public void setOnCheckStatusListener(SwitchView.OnCheckStatusListener listener) {
        this.listener = listener;
    }

    /**
     * 设置切换时的状态图
     *
     * @param srcs 尺寸数2, [选中状态的图, 非选中状态的图]
     */
    public void setResources(int[] srcs) {
        // A null array or any length other than two is ignored, leaving the current drawables.
        if (srcs != null && srcs.length == 2) {
            setCheckResource(srcs[0], srcs[1]);
        }
    }

    public interface OnCheckStatusListener {
        void onChecked(boolean status);
    }

}
