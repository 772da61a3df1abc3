/*
 * Animation listener that switches the cart bottom bar back to settle mode once the delete bar's
 * exit animation ends: it hides deleteBackground, shows settleBackground and plays slideUpAnim on
 * it, reading those package-visible fields of the CartGoodsBottomView it is given.
 */
package com.allavio.android.app.view.activity.cart;

import android.view.View;
import android.view.animation.Animation;

import com.allavio.android.app.listener.CartAnimationListener;

/**
 * 删除栏滑出后: 隐藏删除栏, 滑入结算栏(正常模式)
 */
class SettleShowListener implements CartAnimationListener {
    private final CartGoodsBottomView bottomView;

    SettleShowListener(CartGoodsBottomView bottomView) {
        this.bottomView = bottomView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The swap waits for the end callback, so the delete bar finishes sliding out before it
        // disappears.
        bottomView.deleteBackground.setVisibility(View.GONE);
        bottomView.settleBackground.setVisibility(View.VISIBLE);
        bottomView.settleBackground.startAnimation(bottomView.slideUpAnim);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
