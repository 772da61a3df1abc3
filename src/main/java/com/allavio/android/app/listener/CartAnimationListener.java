package com.allavio.android.app.listener;

import android.view.animation.Animation;

/**
 * 购物车底栏(结算栏/删除栏)切换动画的监听
 */
public interface CartAnimationListener extends Animation.AnimationListener {
}
