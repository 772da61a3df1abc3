/*
 * Gives this page's binding a LinearLayout-typed getRoot that returns the private root field, as
 * ViewBinding requires.
 */
package com.allavio.android.app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 惊喜页面
 */
public final class ActivitySurpriseMainLayoutBinding implements ViewBinding {

    @NonNull
    private LinearLayout root;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
