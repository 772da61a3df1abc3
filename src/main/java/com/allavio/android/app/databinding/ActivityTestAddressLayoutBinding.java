/*
 * Gives this test page's binding a ScrollView-typed getRoot that returns the private root field,
 * as ViewBinding requires.
 */
package com.allavio.android.app.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 测试地址页面
 */
public final class ActivityTestAddressLayoutBinding implements ViewBinding {

    @NonNull
    private ScrollView root;

    @NonNull
    @Override
    public ScrollView getRoot() {
        return root;
    }

}
