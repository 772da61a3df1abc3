/*
 * Meets the ViewBinding contract for this screen, with getRoot returning the private root field as
 * a ConstraintLayout.
 */
package com.allavio.android.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 新的登录界面
 */
public final class ActivityLoginNewLayoutBinding implements ViewBinding {

    @NonNull
    private ConstraintLayout root;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
