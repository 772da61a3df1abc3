/*
 * Activity base that enables window content transitions. On back, it hides the soft keyboard and
 * then finishes after the exit transition.
 */
package com.allavio.android.app.base.basic;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * 使用Material Design转场动画的Activity，页面自带返回按钮 back
 */
public abstract class BaseMaterialDesignActivity extends BaseActivity {

    protected View back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes before
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        HidenSoftKey();
        supportFinishAfterTransition();
    }
}
