/*
 * Animation listener that switches the cart bottom bar to delete mode once the settle bar's exit
 * animation ends: it hides settleBackground, shows deleteBackground and plays slideUpAnim on it,
 * reading those package-visible fields of the CartGoodsBottomView it is given.
 */
package com.allavio.android.app.view.activity.cart;

import android.view.View;
import android.view.animation.Animation;

import com.allavio.android.app.listener.CartAnimationListener;

/**
 * 结算栏滑出后: 隐藏结算栏, 滑入删除栏(编辑模式)
 */
class SettleHideListener implements CartAnimationListener {
    private final CartGoodsBottomView bottomView;

    SettleHideListener(CartGoodsBottomView bottomView) {
        this.bottomView = bottomView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The swap waits for the end callback, so the settle bar finishes sliding out before it
        // disappears.
        bottomView.settleBackground.setVisibility(View.GONE);
        bottomView.deleteBackground.setVisibility(View.VISIBLE);
        bottomView.deleteBackground.startAnimation(bottomView.slideUpAnim);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
