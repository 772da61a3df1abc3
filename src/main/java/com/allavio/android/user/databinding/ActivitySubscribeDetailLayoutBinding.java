/*
 * Binds a subscription detail screen rooted at a LinearLayout: a top tip with its group, a
 * MyRecyclerView list and a SubscribeDetailBottomView. inflate builds the layout with or without a
 * parent and binds the new root. bind finds the four required children in order, throwing a
 * NullPointerException with the first missing id's name. It then casts the root to LinearLayout.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailBottomView;
import com.widget.library.recyclerview.MyRecyclerView;

public final class ActivitySubscribeDetailLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SubscribeDetailBottomView userSubscribeDetailBottomView;
    @NonNull
    public final MyRecyclerView userSubscribeDetailListView;
    @NonNull
    public final TextView userSubscribeDetailTopTip;
    @NonNull
    public final LinearLayout userSubscribeDetailTopTipGroup;

    private ActivitySubscribeDetailLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull SubscribeDetailBottomView userSubscribeDetailBottomView,
            @NonNull MyRecyclerView userSubscribeDetailListView,
            @NonNull TextView userSubscribeDetailTopTip,
            @NonNull LinearLayout userSubscribeDetailTopTipGroup) {
        this.rootView = rootView;
        this.userSubscribeDetailBottomView = userSubscribeDetailBottomView;
        this.userSubscribeDetailListView = userSubscribeDetailListView;
        this.userSubscribeDetailTopTip = userSubscribeDetailTopTip;
        this.userSubscribeDetailTopTipGroup = userSubscribeDetailTopTipGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubscribeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment, so the caller must place getRoot
        // into a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubscribeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own root rather than parent;
        // parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_subscribe_detail_layout, parent, false);
        // parent is dereferenced only on this path, so it may be null when attachToParent is false
        // but not when it is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubscribeDetailLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        missingId: {
            id = R.id.user_subscribe_detail_bottom_view;
            // The bottom view must be present under rootView, and a view of another type at this
            // id fails with a ClassCastException from the generic lookup.
            SubscribeDetailBottomView userSubscribeDetailBottomView = ViewBindings.findChildViewById(rootView, id);
            if (userSubscribeDetailBottomView == null) {
                break missingId;
            }

            id = R.id.user_subscribe_detail_list_view;
            MyRecyclerView userSubscribeDetailListView = ViewBindings.findChildViewById(rootView, id);
            if (userSubscribeDetailListView == null) {
                break missingId;
            }

            id = R.id.user_subscribe_detail_top_tip;
            TextView userSubscribeDetailTopTip = ViewBindings.findChildViewById(rootView, id);
            if (userSubscribeDetailTopTip == null) {
                break missingId;
            }

            id = R.id.user_subscribe_detail_top_tip_group;
            LinearLayout userSubscribeDetailTopTipGroup = ViewBindings.findChildViewById(rootView, id);
            if (userSubscribeDetailTopTipGroup == null) {
                break missingId;
            }

            // Every lookup succeeded. The root cast throws if bind was handed a view that is not a
            // LinearLayout.
            return new ActivitySubscribeDetailLayoutBinding((LinearLayout) rootView,
                    userSubscribeDetailBottomView, userSubscribeDetailListView,
                    userSubscribeDetailTopTip, userSubscribeDetailTopTipGroup);
        }
        // For example, if only the top-tip group is missing, the first three lookups succeed, id
        // equals R.id.user_subscribe_detail_top_tip_group, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
