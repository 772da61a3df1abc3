/*
 * Makes text bounce by adding an animated amount to the paint's baseline shift. The animator is
 * created on the first measure or draw call, because its height comes from the paint's ascent, and
 * each update stores the new shift and invalidates the TextView so it redraws with it. The
 * TextView is held weakly, and the first update that finds it gone or detached tears the animation
 * down; since the animator field stays set, that span does not start again.
 */
package com.widget;

import android.animation.ValueAnimator;
import android.text.TextPaint;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 让一段文字上下跳动的 span：每个周期的前 animationRange 部分跳起再落下，其余时间停住；
 * 逐字使用时各字按 position * delay 错开。文字控件离开窗口后停止动画。
 */
public class JumpingBeansSpan extends SuperscriptSpan implements ValueAnimator.AnimatorUpdateListener {

    private final WeakReference<TextView> textView;
    private final int delay;
    private final float animationRange;
    private final int duration;
    private ValueAnimator animator;
    private int shift;

    public JumpingBeansSpan(TextView textView, int duration, int position, int delay, float animationRange) {
        this.textView = new WeakReference<>(textView);
        this.duration = duration;
        // Stored already multiplied: position 3 with delay 100 starts after 300 ms. The start
        // delay applies only before the first cycle, so the stagger is kept by equal durations.
        this.delay = delay * position;
        this.animationRange = animationRange;
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        startIfNeeded(tp);
        // Added rather than assigned so a shift from other spans on the same text is kept.
        tp.baselineShift += shift;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        startIfNeeded(tp);
        tp.baselineShift += shift;
    }

    private void startIfNeeded(TextPaint tp) {
        if (animator != null) {
            return;
        }
        // Ascent is negative, so the target is upward and half the text's ascent: an ascent of -30
        // gives -15.
        int height = (int) Math.ceil(tp.ascent() / 2f);
        animator = ValueAnimator.ofInt(0, height);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(input -> {
            // Example with animationRange 0.5: input 0.25 gives sin(π/2) = 1, the full height, 0.5
            // lands back at 0, and the rest of the cycle stays at 0.
            if (input > animationRange) {
                return 0f;
            }
            // 0 → 1 → 0 within the jumping part of the cycle
            return (float) Math.sin(Math.PI * input / animationRange);
        });
        animator.addUpdateListener(this);
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        TextView view = textView.get();
        if (view == null || !isAttached(view)) {
            teardown();
            return;
        }
        // The animator was built with ofInt, so the value is an Integer and unboxes here.
        shift = (int) animation.getAnimatedValue();
        view.invalidate();
    }

    private static boolean isAttached(View view) {
        return view.isAttachedToWindow();
    }

    /** 停止动画 */
    public void teardown() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        // The shift is reset without an invalidate, so the text returns to its baseline on the
        // view's next redraw.
        shift = 0;
    }
}
