/*
 * Inflates or binds view_index_menu_horizontallist_201 and exposes ten ImageView children and an
 * inner LinearLayout, hMenuLayout2, as final fields alongside the LinearLayout root. inflate
 * creates the tree and passes it to bind. bind resolves all eleven children by ID in a fixed order
 * that is not numeric: h_menu_1, h_menu_2, then h_menu_21 to h_menu_25, then h_menu_3 to h_menu_5,
 * and finally h_menu_layout_2. Any missing view stops the lookups and raises an exception naming
 * it.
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

public final class ViewIndexMenuHorizontallist201Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView hMenu1;

    @NonNull
    public final ImageView hMenu2;

    @NonNull
    public final ImageView hMenu21;

    @NonNull
    public final ImageView hMenu22;

    @NonNull
    public final ImageView hMenu23;

    @NonNull
    public final ImageView hMenu24;

    @NonNull
    public final ImageView hMenu25;

    @NonNull
    public final ImageView hMenu3;

    @NonNull
    public final ImageView hMenu4;

    @NonNull
    public final ImageView hMenu5;

    /**
     * Unlike the root, this container is looked up by its own ID, h_menu_layout_2, rather than
     * taken from rootView.
     */
    @NonNull
    public final LinearLayout hMenuLayout2;

    /**
     * The constructor stores its arguments without checks; it is private, and bind, its only
     * caller, passes only views it has found.
     */
    private ViewIndexMenuHorizontallist201Binding(@NonNull LinearLayout rootView,
                                                  @NonNull ImageView hMenu1, @NonNull ImageView hMenu2,
                                                  @NonNull ImageView hMenu21, @NonNull ImageView hMenu22,
                                                  @NonNull ImageView hMenu23, @NonNull ImageView hMenu24,
                                                  @NonNull ImageView hMenu25, @NonNull ImageView hMenu3,
                                                  @NonNull ImageView hMenu4, @NonNull ImageView hMenu5,
                                                  @NonNull LinearLayout hMenuLayout2) {
        this.rootView = rootView;
        this.hMenu1 = hMenu1;
        this.hMenu2 = hMenu2;
        this.hMenu21 = hMenu21;
        this.hMenu22 = hMenu22;
        this.hMenu23 = hMenu23;
        this.hMenu24 = hMenu24;
        this.hMenu25 = hMenu25;
        this.hMenu3 = hMenu3;
        this.hMenu4 = hMenu4;
        this.hMenu5 = hMenu5;
        this.hMenuLayout2 = hMenuLayout2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewIndexMenuHorizontallist201Binding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root comes back detached, and the caller must attach getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewIndexMenuHorizontallist201Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so root is always the layout's own top view;
        // parent, if given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.view_index_menu_horizontallist_201, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewIndexMenuHorizontallist201Binding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block to the throw below, with id still set to the ID
        // that failed.
        missingId: {
            id = R.id.h_menu_1;
            // A view with this ID that is not an ImageView makes the assignment fail with
            // ClassCastException rather than the missing-view error.
            ImageView hMenu1 = ViewBindings.findChildViewById(rootView, id);
            if (hMenu1 == null) {
                break missingId;
            }

            id = R.id.h_menu_2;
            ImageView hMenu2 = ViewBindings.findChildViewById(rootView, id);
            if (hMenu2 == null) {
                break missingId;
            }

            // The IDs 21 to 25 are checked after h_menu_2 and before h_menu_3; for example, if
            // h_menu_22 and h_menu_3 are both absent, the error names h_menu_22.
            id = R.id.h_menu_21;
            ImageView hMenu21 = ViewBindings.findChildViewById(rootView, id);
            if (hMenu21 == null) {
                break missingId;
            }

            id = R.id.h_menu_22;
            ImageView hMenu22 = ViewBindings.findChildViewById(rootView, id);
            if (hMenu22 == null) {
                break missingId;
            }

            id = R.id.h_menu_23;
            ImageView hMenu23 = ViewBindings.findChildViewById(rootView, id);
            if (hMenu23 == null) {
                break missingId;
            }

            id = R.id.h_menu_24;
            ImageView hMenu24 = ViewBindings.findChildViewById(rootView, id);
            if (hMenu24 == null) {
                break missingId;
            }

            id = R.id.h_menu_25;
            ImageView hMenu25 = ViewBindings.findChildViewById(rootView, id);
            if (hMenu25 == null) {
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

            // The container is checked last, so a layout that holds all ten image views but lacks
            // it still fails here.
            id = R.id.h_menu_layout_2;
            LinearLayout hMenuLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (hMenuLayout2 == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after every
            // child has already been found.
            return new ViewIndexMenuHorizontallist201Binding((LinearLayout) rootView, hMenu1, hMenu2,
                    hMenu21, hMenu22, hMenu23, hMenu24, hMenu25, hMenu3, hMenu4, hMenu5,
                    hMenuLayout2);
        }
        // Turns the numeric ID into its resource name, so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
