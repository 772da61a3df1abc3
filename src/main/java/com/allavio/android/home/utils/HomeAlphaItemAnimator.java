/*
 * Item animator that replaces the default change animation with a fade-in from transparent when a
 * change reuses the same ViewHolder.
 */
package com.allavio.android.home.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 首页商品轮换动画：同一条目内容更新时，淡入新内容
 */
public class HomeAlphaItemAnimator extends DefaultItemAnimator {

    @Override
    public boolean animateChange(@NonNull final RecyclerView.ViewHolder oldHolder, @NonNull RecyclerView.ViewHolder newHolder,
                                 int fromX, int fromY, int toX, int toY) {
        // Separate old and new holders keep DefaultItemAnimator's own change animation.
        if (oldHolder != newHolder) {
            return super.animateChange(oldHolder, newHolder, fromX, fromY, toX, toY);
        }
        final View view = oldHolder.itemView;
        // Stops any earlier fade on this view before restarting from alpha 0.
        view.animate().cancel();
        view.setAlpha(0f);
        dispatchChangeStarting(oldHolder, true);
        view.animate().alpha(1f).setDuration(getChangeDuration()).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setAlpha(1f);
                // dispatchChangeFinished must run, or RecyclerView would treat the holder as still
                // animating.
                dispatchChangeFinished(oldHolder, true);
            }
        }).start();
        // False tells RecyclerView that no runPendingAnimations pass is needed, because the fade
        // has already started.
        return false;
    }
}
