/*
 * Shows a floating pet-type tab whose frame animation starts as soon as it is inflated, and which
 * slides sideways with a property animation. Tapping the inner layout slides the tab 300 pixels to
 * the right unless this view has a tag set. showSwitchEpetView slides it back. initEpetType swaps
 * the arrow and the animated frame to match the pet type in SystemConfig, then starts the new
 * animation.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.base.listener.EpetTypeSwitchListener;
import com.allavio.android.home.R;
import com.nineoldandroids.animation.ObjectAnimator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.widget.library.widget.MyImageView;

public class EpetTypeSwitchView extends RelativeLayout implements EpetTypeSwitchListener {

    public EpetTypeSwitchView(Context context) {
        super(context);
        init(context);
    }

    public EpetTypeSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EpetTypeSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    Context mContext;
    MyImageView _epetPrompt;
    MyImageView _epetType;
    LinearLayout _layout;

    private void init(final Context context){
        this.mContext = context;
        // Inflating with attachToRoot set to true returns this view itself, so root.getTag() in
        // the click handler reads this view's own tag.
        final View root = LayoutInflater.from(context).inflate(R.layout.view_epettype_switch, this, true);
        _epetPrompt = root.findViewById(R.id.epet_prompt);
        _epetType = root.findViewById(R.id.epet_type);
        _layout = root.findViewById(R.id.layout);

        // The type image's background must be an AnimationDrawable from the layout, or this cast
        // throws.
        AnimationDrawable typeAnimator = (AnimationDrawable) _epetType.getBackground();
        typeAnimator.start();

        _layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (root.getTag() == null) {
                    typeAnimation(0, 300);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public LinearLayout get_layout() {
        return _layout;
    }

    public void initEpetType(){
        // The images always offer the other type: a cat setting shows the dog arrow and frame, and
        // a dog setting shows the cat ones. Any other value keeps the current drawables.
        if ("cat".equals(SystemConfig.ACCESS_PET_TYPE_VALUE)) {
            _epetPrompt.setImageDrawable(getResources().getDrawable(R.drawable.epet_type_arrow_dog));
            _epetType.setBackgroundDrawable(getResources().getDrawable(R.drawable.epettypeframedog));
        } else  if ("dog".equals(SystemConfig.ACCESS_PET_TYPE_VALUE)) {
            _epetPrompt.setImageDrawable(getResources().getDrawable(R.drawable.epet_type_arrow_cat));
            _epetType.setBackgroundDrawable(getResources().getDrawable(R.drawable.epettypeframecat));
        }

        // A newly set AnimationDrawable does not play until it is started, so this starts
        // whichever background is now in place.
        AnimationDrawable typeAnimator = (AnimationDrawable) _epetType.getBackground();
        typeAnimator.start();
    }

    public boolean outAnimation = false;
    /**
     * 宠物标签动画
     */
    private void typeAnimation(int startX, int endX) {
        // Animates translationX from startX to endX over 500 ms, so (0, 300) moves the tab out and
        // (300, 0) brings it back.
        ObjectAnimator
                .ofFloat(this, "translationX",startX, endX)
                .setDuration(500)
                .start();
    }

    @Override
    public void showSwitchEpetView() {
        typeAnimation(300, 0);
    }
}
