/*
 * A ViewFlipper that cycles through the views handed to setViews. During construction it applies a
 * fixed flip interval and loads its enter and exit animations from resources. setViews replaces
 * all children and turns auto-flipping on only when there is more than one child.
 */
package com.allavio.android.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.allavio.android.user.R;

import java.util.List;

/**
 * 我的-物流信息视图翻页
 */

public class LogisticsInfoViewFlipper extends ViewFlipper {

    private Context mContext;

    /**
     * Stays false, so init keeps the durations defined in the animation resources and never
     * applies animDuration.
     */
    private boolean isSetAnimDuration = false;
    private int interval = 3500; // 翻页时间
    private int animDuration = 2000; // 动画时长

    public LogisticsInfoViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;

        // 设置翻页间隔时间
        setFlipInterval(interval);

        // 进入动画
        Animation inAnim = AnimationUtils.loadAnimation(mContext, R.anim.anim_logistics_info_in);
        if (isSetAnimDuration) inAnim.setDuration(animDuration);
        setInAnimation(inAnim);

        // 滚出动画
        Animation outAnim = AnimationUtils.loadAnimation(mContext, R.anim.anim_logistics_info_out);
        if (isSetAnimDuration) outAnim.setDuration(animDuration);
        setOutAnimation(outAnim);
    }

    /**
     * Old children are removed before the list is checked. An empty list therefore leaves the
     * flipper with no children and does not change its flipping state. A null list throws at
     * views.size().
     */
    public void setViews(List<View> views) {
        removeAllViews();

        int size = views.size();
        if (size == 0) {
            return;
        }

        for (int i = 0; i < size; i++) {
            addView(views.get(i));
        }

        // A single child is not flipped, because it would only animate out and back in against
        // itself.
        if (size == 1) {
            stopFlipping();
        } else {
            startFlipping();
        }
    }
}
