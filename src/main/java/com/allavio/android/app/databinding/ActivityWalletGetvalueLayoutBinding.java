/*
 * Gives this wallet screen's binding a RelativeLayout-typed getRoot that returns the private root
 * field, as ViewBinding requires.
 */
package com.allavio.android.app.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 钱包相关界面
 */
public final class ActivityWalletGetvalueLayoutBinding implements ViewBinding {

    @NonNull
    private RelativeLayout root;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
