/*
 * Binds the item_goods_history_layout layout, whose root is a LinearLayout, to five typed child
 * references. inflate builds the tree and bind resolves the children by ID. It builds the holder
 * only when all five are found. The holder keeps final references to one inflated tree's views, so
 * each newly inflated tree needs its own binding. A missing ID ends bind with a
 * NullPointerException naming it.
 */
package com.allavio.android.user.databinding;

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

import com.allavio.android.user.R;

/**
 * 商品浏览历史
 */
public final class ItemGoodsHistoryLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView addCarView;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView titleView;

    /**
     * Called only from bind, once all five children have been found in the same tree.
     */
    private ItemGoodsHistoryLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView addCarView,
            @NonNull TextView dateText, @NonNull ImageView imageView, @NonNull TextView priceView,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.addCarView = addCarView;
        this.dateText = dateText;
        this.imageView = imageView;
        this.priceView = priceView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the root take layout params suited to that
        // parent while staying detached. attachToParent should stay false when the parent adds
        // children itself, as a RecyclerView does, and must not be true with a null parent.
        View root = inflater.inflate(R.layout.item_goods_history_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsHistoryLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The five lookups run in this order and id is updated before each one. For example, if
        // titleView is absent, the first four succeed and the exception reports titleView.
        missingId: {
            id = R.id.addCarView;
            ImageView addCarView = ViewBindings.findChildViewById(rootView, id);
            if (addCarView == null) {
                break missingId;
            }

            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.priceView;
            TextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; none of the lookups above
            // check it.
            return new ItemGoodsHistoryLayoutBinding((LinearLayout) rootView, addCarView, dateText,
                    imageView, priceView, titleView);
        }
        // Reached only through a break, with id naming the first child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
