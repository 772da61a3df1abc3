/*
 * Gives this screen's binding a LinearLayout-typed getRoot that returns the private root field,
 * meeting the ViewBinding contract.
 */
package com.allavio.android.app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 隐私管理界面
 */
public final class ActivityPrivacyRightsManagementLayoutBinding implements ViewBinding {

    @NonNull
    private LinearLayout root;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
