/*
 * Holds typed references to the views of the one-key cycle list layout: a settlement text view, a
 * bottom MyCheckImage, the list RecyclerView and a price text view. Both inflate overloads inflate
 * activity_one_key_cycle_list_layout and pass its root to bind. bind checks the four ids in turn
 * and throws at the first one that is missing. The layout's root must be a LinearLayout because
 * bind casts it.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;
import com.widget.library.button.MyCheckImage;

public final class ActivityOneKeyCycleListLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView goJieSuanOrder;

    @NonNull
    public final MyCheckImage imgCheckedBottom;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView priceView;

    /**
     * Private, so callers get an instance only through inflate or bind, which means its four
     * non-null views have been checked.
     */
    private ActivityOneKeyCycleListLayoutBinding(@NonNull LinearLayout rootView,
                                                 @NonNull TextView goJieSuanOrder,
                                                 @NonNull MyCheckImage imgCheckedBottom,
                                                 @NonNull RecyclerView listView,
                                                 @NonNull TextView priceView) {
        this.rootView = rootView;
        this.goJieSuanOrder = goJieSuanOrder;
        this.imgCheckedBottom = imgCheckedBottom;
        this.listView = listView;
        this.priceView = priceView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOneKeyCycleListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOneKeyCycleListLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView after inflation, not by the inflater; with true, a
        // null parent throws NullPointerException before bind runs.
        View root = inflater.inflate(R.layout.activity_one_key_cycle_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOneKeyCycleListLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Checks run in the order goJieSuanOrder, img_checked_bottom, listView, priceView. If both
        // listView and priceView are absent, the block exits at listView, so only that id is
        // reported.
        missingId: {
            id = R.id.goJieSuanOrder;
            TextView goJieSuanOrder = ViewBindings.findChildViewById(rootView, id);
            if (goJieSuanOrder == null) {
                break missingId;
            }

            id = R.id.img_checked_bottom;
            // The lookup's result type comes from this declaration; a view of another class under
            // this id fails with ClassCastException, not with the missing-view error.
            MyCheckImage imgCheckedBottom = ViewBindings.findChildViewById(rootView, id);
            if (imgCheckedBottom == null) {
                break missingId;
            }

            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.priceView;
            TextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            // All four views were found; the root is cast to LinearLayout here.
            return new ActivityOneKeyCycleListLayoutBinding((LinearLayout) rootView, goJieSuanOrder,
                    imgCheckedBottom, listView, priceView);
        }
        // Only this path throws; id still holds the value of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
