/*
 * Inflates or binds view_group_fillet_four_picture and exposes four BigGoodsItemView children plus
 * the root LinearLayout, which also fills layout_2. inflate creates the tree and delegates to
 * bind. bind finds bg_item_view1 through bg_item_view4 in that order, then either builds the
 * binding or throws with the resource name of the first missing ID.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;
import com.allavio.android.home.widget.BigGoodsItemView;

public final class ViewGroupFilletFourPictureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BigGoodsItemView bgItemView1;

    @NonNull
    public final BigGoodsItemView bgItemView2;

    @NonNull
    public final BigGoodsItemView bgItemView3;

    @NonNull
    public final BigGoodsItemView bgItemView4;

    /**
     * This field is not looked up by ID; bind assigns the root itself here, so layout_2 and
     * getRoot() are the same object.
     */
    @NonNull
    public final LinearLayout layout_2;

    private ViewGroupFilletFourPictureBinding(@NonNull LinearLayout rootView,
                                              @NonNull BigGoodsItemView bgItemView1, @NonNull BigGoodsItemView bgItemView2,
                                              @NonNull BigGoodsItemView bgItemView3, @NonNull BigGoodsItemView bgItemView4,
                                              @NonNull LinearLayout layout_2) {
        this.rootView = rootView;
        this.bgItemView1 = bgItemView1;
        this.bgItemView2 = bgItemView2;
        this.bgItemView3 = bgItemView3;
        this.bgItemView4 = bgItemView4;
        this.layout_2 = layout_2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGroupFilletFourPictureBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the returned root is not attached anywhere, so the caller must add
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGroupFilletFourPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so root is always the layout's top view; parent, if any, only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.view_group_fillet_four_picture, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, because it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGroupFilletFourPictureBinding bind(@NonNull View rootView) {
        int id;
        // A missing child breaks out of this block with id still set to its ID; the four item
        // views are checked in numeric order.
        missingId: {
            id = R.id.bg_item_view1;
            // If the view with this ID is not a BigGoodsItemView, the assignment throws
            // ClassCastException instead of the missing-view error.
            BigGoodsItemView bgItemView1 = ViewBindings.findChildViewById(rootView, id);
            if (bgItemView1 == null) {
                break missingId;
            }

            id = R.id.bg_item_view2;
            BigGoodsItemView bgItemView2 = ViewBindings.findChildViewById(rootView, id);
            if (bgItemView2 == null) {
                break missingId;
            }

            id = R.id.bg_item_view3;
            BigGoodsItemView bgItemView3 = ViewBindings.findChildViewById(rootView, id);
            if (bgItemView3 == null) {
                break missingId;
            }

            id = R.id.bg_item_view4;
            BigGoodsItemView bgItemView4 = ViewBindings.findChildViewById(rootView, id);
            if (bgItemView4 == null) {
                break missingId;
            }

            // The root view itself serves as layout_2
            LinearLayout layout_2 = (LinearLayout) rootView;

            // When the root is not a LinearLayout, the cast for layout_2 above throws
            // ClassCastException before this line is reached.
            return new ViewGroupFilletFourPictureBinding((LinearLayout) rootView, bgItemView1,
                    bgItemView2, bgItemView3, bgItemView4, layout_2);
        }
        // Converts the numeric ID into its resource name so the error names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
