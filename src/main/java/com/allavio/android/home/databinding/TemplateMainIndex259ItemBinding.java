/*
 * Inflates or binds the template_main_index_259_item layout and exposes its views as typed final
 * fields, with the root LinearLayoutCompat also used as goodsLayout. Either inflate overload
 * builds the view tree and hands it to bind, and bind can also be called directly on an existing
 * tree. bind looks up each required child by ID in a fixed order. It then either builds the
 * binding through the private constructor or throws, naming the first ID it could not find. No
 * other state is kept, and every field is assigned once, at construction.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.widget.EpetImageView;
import com.allavio.android.home.R;
import com.widget.library.widget.MyTextView;

public final class TemplateMainIndex259ItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final MyTextView ePetPriceTextView;

    @NonNull
    public final LinearLayoutCompat goodsLayout;

    @NonNull
    public final EpetImageView imageView;

    @NonNull
    public final LinearLayoutCompat priceLayout;

    @NonNull
    public final MyTextView priceTextView;

    @NonNull
    public final MyTextView titleTextView;

    @NonNull
    public final MyTextView topTextView;

    private TemplateMainIndex259ItemBinding(@NonNull LinearLayoutCompat rootView,
                                            @NonNull MyTextView ePetPriceTextView, @NonNull LinearLayoutCompat goodsLayout,
                                            @NonNull EpetImageView imageView, @NonNull LinearLayoutCompat priceLayout,
                                            @NonNull MyTextView priceTextView, @NonNull MyTextView titleTextView,
                                            @NonNull MyTextView topTextView) {
        this.rootView = rootView;
        this.ePetPriceTextView = ePetPriceTextView;
        this.goodsLayout = goodsLayout;
        this.imageView = imageView;
        this.priceLayout = priceLayout;
        this.priceTextView = priceTextView;
        this.titleTextView = titleTextView;
        this.topTextView = topTextView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateMainIndex259ItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is detached, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateMainIndex259ItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so root is the layout's own top view and
        // never the parent; parent, when given, only supplies layout parameters for that view.
        View root = inflater.inflate(R.layout.template_main_index_259_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateMainIndex259ItemBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after a break it still holds the ID of the view
        // that was not found.
        int id;
        // Any null lookup breaks out of this labeled block, skipping the return and falling
        // through to the throw below; because the lookups run in this order, only the first
        // missing ID is reported.
        missingId: {
            id = R.id.ePetPriceTextView;
            // The found view is cast to the type of the receiving variable, so if the layout gives
            // this ID a view of another type, the assignment fails with ClassCastException rather
            // than the missing-view error.
            MyTextView ePetPriceTextView = ViewBindings.findChildViewById(rootView, id);
            if (ePetPriceTextView == null) {
                break missingId;
            }

            // The root view itself serves as the goods layout
            LinearLayoutCompat goodsLayout = (LinearLayoutCompat) rootView;

            id = R.id.imageView;
            EpetImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.priceLayout;
            LinearLayoutCompat priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.priceTextView;
            MyTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
            if (priceTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            MyTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.topTextView;
            MyTextView topTextView = ViewBindings.findChildViewById(rootView, id);
            if (topTextView == null) {
                break missingId;
            }

            // rootView is cast to LinearLayoutCompat both here and for goodsLayout, so getRoot()
            // and goodsLayout return the same object.
            return new TemplateMainIndex259ItemBinding((LinearLayoutCompat) rootView, ePetPriceTextView,
                    goodsLayout, imageView, priceLayout, priceTextView, titleTextView, topTextView);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message
        // identifies the missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
