/*
 * Binds the main activity's layout, whose RelativeLayout root holds one required FrameLayout. The
 * inflate overloads inflate activity_main and pass the root to bind. bind returns the binding when
 * that frame is present and throws a NullPointerException naming its id when it is not.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;

public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flUserMainActivity;

    private ActivityMainBinding(@NonNull RelativeLayout rootView,
                                @NonNull FrameLayout flUserMainActivity) {
        this.rootView = rootView;
        this.flUserMainActivity = flUserMainActivity;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view by hand, so a caller passing
        // attachToParent true must also pass a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // With one required view, the only id that can reach the throw below is
        // fl_user_main_activity.
        missingId: {
            id = R.id.fl_user_main_activity;
            FrameLayout flUserMainActivity = ViewBindings.findChildViewById(rootView, id);
            if (flUserMainActivity == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if activity_main's root is not a
            // RelativeLayout.
            return new ActivityMainBinding((RelativeLayout) rootView, flUserMainActivity);
        }
        // Reports the id's resource name rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
