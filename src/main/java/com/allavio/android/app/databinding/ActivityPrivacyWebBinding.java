/*
 * Gives this page's binding a ConstraintLayout-typed getRoot that returns the private root field,
 * meeting the ViewBinding contract.
 */
package com.allavio.android.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 隐私页面
 */
public final class ActivityPrivacyWebBinding implements ViewBinding {

    @NonNull
    private ConstraintLayout root;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
