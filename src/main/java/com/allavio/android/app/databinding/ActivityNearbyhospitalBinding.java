/*
 * Implements ViewBinding with a RelativeLayout root; getRoot returns the private root field
 * without any lookup or checks.
 */
package com.allavio.android.app.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityNearbyhospitalBinding implements ViewBinding {

    @NonNull
    private RelativeLayout root;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
