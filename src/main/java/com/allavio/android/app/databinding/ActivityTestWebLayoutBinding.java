/*
 * Gives this test page's binding a ScrollView-typed getRoot that returns the private root field,
 * meeting the ViewBinding contract.
 */
package com.allavio.android.app.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * web相关的测试页面
 */
public final class ActivityTestWebLayoutBinding implements ViewBinding {

    @NonNull
    private ScrollView root;

    @NonNull
    @Override
    public ScrollView getRoot() {
        return root;
    }
}
