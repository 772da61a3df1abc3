/*
 * Exposes a layout's root view through the ViewBinding interface, returning the private root field
 * typed as the library's ListDrawerLayout.
 */
package com.allavio.android.app.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.widget.library.menus.ListDrawerLayout;

public final class ActivityGoodsListLayout1Binding implements ViewBinding {

    @NonNull
    private ListDrawerLayout root;

    @Override
    @NonNull
    public ListDrawerLayout getRoot(){
        return root;
    }
}
