/*
 * Inflates or binds the template_main_index_new_people layout and exposes its LinearLayout root
 * and five required children as final fields: one ImageView, three TextViews and one
 * StyleTextView. The inflate overloads build the tree and pass it to bind. bind resolves each
 * child by ID in declaration order and returns a binding only when all five are found; otherwise
 * it throws, naming the missing ID.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;
import com.widget.library.StyleTextView;

public final class TemplateMainIndexNewPeopleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView mIvGift;

    @NonNull
    public final TextView mTvClose;

    @NonNull
    public final TextView mTvGo;

    @NonNull
    public final StyleTextView mTvPrice;

    @NonNull
    public final TextView mTvTitle;

    private TemplateMainIndexNewPeopleBinding(@NonNull LinearLayout rootView,
                                              @NonNull ImageView mIvGift, @NonNull TextView mTvClose,
                                              @NonNull TextView mTvGo, @NonNull StyleTextView mTvPrice,
                                              @NonNull TextView mTvTitle) {
        this.rootView = rootView;
        this.mIvGift = mIvGift;
        this.mTvClose = mTvClose;
        this.mTvGo = mTvGo;
        this.mTvPrice = mTvPrice;
        this.mTvTitle = mTvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateMainIndexNewPeopleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left unattached, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateMainIndexNewPeopleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so root is always the layout's own top
        // view; parent, when given, only shapes its layout parameters.
        View root = inflater.inflate(R.layout.template_main_index_new_people, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateMainIndexNewPeopleBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block to the throw below, and at that point id still
        // holds the ID that failed.
        missingId: {
            id = R.id.mIvGift;
            ImageView mIvGift = ViewBindings.findChildViewById(rootView, id);
            if (mIvGift == null) {
                break missingId;
            }

            id = R.id.mTvClose;
            TextView mTvClose = ViewBindings.findChildViewById(rootView, id);
            if (mTvClose == null) {
                break missingId;
            }

            id = R.id.mTvGo;
            TextView mTvGo = ViewBindings.findChildViewById(rootView, id);
            if (mTvGo == null) {
                break missingId;
            }

            id = R.id.mTvPrice;
            // The layout must give mTvPrice a StyleTextView; a view of any other type here makes
            // the assignment fail with ClassCastException.
            StyleTextView mTvPrice = ViewBindings.findChildViewById(rootView, id);
            if (mTvPrice == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the tree's root is not a LinearLayout, even
            // when all five children were found.
            return new TemplateMainIndexNewPeopleBinding((LinearLayout) rootView, mIvGift, mTvClose,
                    mTvGo, mTvPrice, mTvTitle);
        }
        // Reports the missing view by resource name; for example, if only mTvTitle is absent,
        // every earlier lookup succeeds and the message names mTvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
