/*
 * Animation listener that only logs a fixed message at start, repeat and end; a subclass can
 * override one phase and keep the logging for the others.
 */
package com.allavio.android.app.listenner;

import android.view.animation.Animation;

import app.util.LogUtils2;

public class OnAnimationEndListener implements Animation.AnimationListener {
    //动画执行完毕监听器
    /**
     *动画的在一次播放结束时的回调方法
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        LogUtils2.logInfo("\u52a8\u753b\u6267\u884c\u5b8c\u6bd5");
    }

    /**
     *动画的在重复时的回调方法
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
        LogUtils2.logInfo("\u52a8\u753b\u91cd\u590d\u6267\u884c");
    }

    /**
     *动画的在开始时的回调方法
     */
    @Override
    public void onAnimationStart(Animation animation) {
        LogUtils2.logInfo("\u5f00\u59cb\u6267\u884c\u52a8\u753b");
    }


}
