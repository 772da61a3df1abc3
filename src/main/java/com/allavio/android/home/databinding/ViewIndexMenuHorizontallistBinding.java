/*
 * Inflates or binds view_index_menu_horizontallist, a LinearLayout root with five required
 * ImageView children, hMenu1 to hMenu5. inflate builds the tree and hands it to bind. bind looks
 * up h_menu_1 through h_menu_5 in order and returns a binding only if all five are present;
 * otherwise it throws with the first missing ID.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;

public final class ViewIndexMenuHorizontallistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView hMenu1;

    @NonNull
    public final ImageView hMenu2;

    @NonNull
    public final ImageView hMenu3;

    @NonNull
    public final ImageView hMenu4;

    @NonNull
    public final ImageView hMenu5;

    private ViewIndexMenuHorizontallistBinding(@NonNull LinearLayout rootView,
                                               @NonNull ImageView hMenu1, @NonNull ImageView hMenu2,
                                               @NonNull ImageView hMenu3, @NonNull ImageView hMenu4,
                                               @NonNull ImageView hMenu5) {
        this.rootView = rootView;
        this.hMenu1 = hMenu1;
        this.hMenu2 = hMenu2;
        this.hMenu3 = hMenu3;
        this.hMenu4 = hMenu4;
        this.hMenu5 = hMenu5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewIndexMenuHorizontallistBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root stays detached, and the caller must attach getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewIndexMenuHorizontallistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so root is the layout's own top view; parent, if given, only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.view_index_menu_horizontallist, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewIndexMenuHorizontallistBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks to the throw below, leaving id at the ID that failed; if
        // h_menu_2 and h_menu_4 are both absent, the error names h_menu_2.
        missingId: {
            id = R.id.h_menu_1;
            // A view with this ID of a type other than ImageView fails the assignment with
            // ClassCastException instead.
            ImageView hMenu1 = ViewBindings.findChildViewById(rootView, id);
            if (hMenu1 == null) {
                break missingId;
            }

            id = R.id.h_menu_2;
            ImageView hMenu2 = ViewBindings.findChildViewById(rootView, id);
            if (hMenu2 == null) {
                break missingId;
            }

            id = R.id.h_menu_3;
            ImageView hMenu3 = ViewBindings.findChildViewById(rootView, id);
            if (hMenu3 == null) {
                break missingId;
            }

            id = R.id.h_menu_4;
            ImageView hMenu4 = ViewBindings.findChildViewById(rootView, id);
            if (hMenu4 == null) {
                break missingId;
            }

            id = R.id.h_menu_5;
            ImageView hMenu5 = ViewBindings.findChildViewById(rootView, id);
            if (hMenu5 == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ViewIndexMenuHorizontallistBinding((LinearLayout) rootView, hMenu1, hMenu2,
                    hMenu3, hMenu4, hMenu5);
        }
        // The resource name of the failed ID is built into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
