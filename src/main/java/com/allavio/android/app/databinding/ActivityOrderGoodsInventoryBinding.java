/*
 * Implements ViewBinding for a layout rooted in the app's MaxHeightLinearLayout, which getRoot
 * returns from the private root field.
 */
package com.allavio.android.app.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allavio.android.app.widget.MaxHeightLinearLayout;

public final class ActivityOrderGoodsInventoryBinding implements ViewBinding {

    @NonNull
    private MaxHeightLinearLayout root;

    @NonNull
    @Override
    public MaxHeightLinearLayout getRoot() {
        return root;
    }
}
