/*
 * Binds the item_flow_label_layout views, an arrow image and a description text under a
 * ConstraintLayout root, to typed fields. inflate builds the tree and passes it to bind, which
 * finds both children by id or throws an exception naming the first one missing.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;

@SuppressWarnings("unused")
public final class ItemFlowLabelLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivFlowLabelArrow;

    @NonNull
    public final AppCompatTextView tvLabelDescription;

    /**
     * Only bind calls this, and only after both lookups returned a view, so neither field is ever
     * null.
     */
    private ItemFlowLabelLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivFlowLabelArrow,
            @NonNull AppCompatTextView tvLabelDescription) {
        this.rootView = rootView;
        this.ivFlowLabelArrow = ivFlowLabelArrow;
        this.tvLabelDescription = tvLabelDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFlowLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFlowLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand below rather than passed to the inflater, so bind
        // always gets the layout's own root; a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.item_flow_label_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFlowLabelLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run arrow first; if both children are absent, the message names
        // iv_flow_label_arrow because the first break wins.
        missingId: {
            id = R.id.iv_flow_label_arrow;
            ImageView ivFlowLabelArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivFlowLabelArrow == null) {
                break missingId;
            }

            id = R.id.tv_label_description;
            AppCompatTextView tvLabelDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelDescription == null) {
                break missingId;
            }

            return new ItemFlowLabelLayoutBinding((ConstraintLayout) rootView, ivFlowLabelArrow,
                    tvLabelDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
