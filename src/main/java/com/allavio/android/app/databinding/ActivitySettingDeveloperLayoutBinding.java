/*
 * Gives this settings page's binding a ScrollView-typed getRoot that returns the private root
 * field, satisfying ViewBinding.
 */
package com.allavio.android.app.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * setting中的开发者选项
 */
public final class ActivitySettingDeveloperLayoutBinding implements ViewBinding {

    @NonNull
    private ScrollView root;

    @NonNull
    @Override
    public ScrollView getRoot() {
        return root;
    }
}
