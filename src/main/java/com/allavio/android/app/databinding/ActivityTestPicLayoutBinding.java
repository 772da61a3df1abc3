/*
 * Gives this test page's binding a LinearLayout-typed getRoot that returns the private root field,
 * satisfying ViewBinding.
 */
package com.allavio.android.app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 测试图片页面
 */
public final class ActivityTestPicLayoutBinding implements ViewBinding {

    @NonNull
    private LinearLayout root;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
