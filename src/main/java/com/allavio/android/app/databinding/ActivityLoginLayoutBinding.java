/*
 * Meets the ViewBinding contract for this screen by returning the private root field, typed as the
 * app's StatusBarHeightView.
 */
package com.allavio.android.app.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allavio.andrpid.app.statusbar.StatusBarHeightView;

/**
 * 登录界面
 */
public final class ActivityLoginLayoutBinding implements ViewBinding {

    @NonNull
    private StatusBarHeightView root;

    @NonNull
    @Override
    public StatusBarHeightView getRoot() {
        return root;
    }
}
