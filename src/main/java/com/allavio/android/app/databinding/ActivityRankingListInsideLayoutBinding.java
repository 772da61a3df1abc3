/*
 * Implements ViewBinding for a layout with a FrameLayout root, which getRoot returns directly from
 * the private field.
 */
package com.allavio.android.app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityRankingListInsideLayoutBinding implements ViewBinding {

    @NonNull
    private FrameLayout root;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
