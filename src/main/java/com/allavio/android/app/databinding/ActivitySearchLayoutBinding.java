/*
 * Implements ViewBinding for a layout rooted in the app's StatusBarHeightView, which getRoot
 * returns from the private root field.
 */
package com.allavio.android.app.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allavio.andrpid.app.statusbar.StatusBarHeightView;

public final class ActivitySearchLayoutBinding implements ViewBinding {

    @NonNull
    private StatusBarHeightView root;

    @NonNull
    @Override
    public StatusBarHeightView getRoot() {
        return root;
    }
}
