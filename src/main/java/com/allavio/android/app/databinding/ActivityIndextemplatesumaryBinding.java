/*
 * Gives this binding a RelativeLayout-typed getRoot, as ViewBinding requires, which returns the
 * private root field unchanged.
 */
package com.allavio.android.app.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 首页模板总览界面
 */
public final class ActivityIndextemplatesumaryBinding implements ViewBinding {

    @NonNull
    private RelativeLayout root;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
