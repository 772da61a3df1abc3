/*
 * Implements ViewBinding with a LinearLayout-typed getRoot that returns the private root field
 * without any checks.
 */
package com.allavio.android.app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySaleMoreyhAddcarLayoutBinding implements ViewBinding {

    @NonNull
    private LinearLayout root;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
