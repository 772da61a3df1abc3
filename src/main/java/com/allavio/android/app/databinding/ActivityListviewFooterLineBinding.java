/*
 * Implements ViewBinding for a layout whose root is a plain View, returned directly from the
 * private field.
 */
package com.allavio.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityListviewFooterLineBinding implements ViewBinding {
    @NonNull
    private View root;

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
