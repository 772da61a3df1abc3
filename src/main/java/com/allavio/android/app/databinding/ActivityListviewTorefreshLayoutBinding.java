/*
 * Gives this list binding a FrameLayout-typed getRoot that returns the private root field, meeting
 * the ViewBinding contract.
 */
package com.allavio.android.app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 上下刷新的ListView
 */
public final class ActivityListviewTorefreshLayoutBinding implements ViewBinding {

    @NonNull
    private FrameLayout root;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
