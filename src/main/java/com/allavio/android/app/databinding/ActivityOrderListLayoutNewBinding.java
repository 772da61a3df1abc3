/*
 * Gives this screen's binding a LinearLayout-typed getRoot that returns the private root field, as
 * ViewBinding requires.
 */
package com.allavio.android.app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 *新订单列表界面
 */
public final class ActivityOrderListLayoutNewBinding implements ViewBinding {

    @NonNull
    private LinearLayout root;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
