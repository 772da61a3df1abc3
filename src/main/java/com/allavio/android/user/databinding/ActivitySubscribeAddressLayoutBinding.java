/*
 * Binds an address layout whose root is a LinearLayout, covering name, phone, detail, tip and
 * send-way views plus a constraint Barrier. inflate creates a standalone root, optionally adds it
 * to a parent, and then binds that root. bind finds nine required children in a fixed order and
 * throws with the name of the first missing id. Only after that does it cast the root to
 * LinearLayout, so either all fields are set or no binding exists.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;

public final class ActivitySubscribeAddressLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView userSubscribeAddressDetail;
    @NonNull
    public final ImageView userSubscribeAddressDetailIcon;
    @NonNull
    public final ConstraintLayout userSubscribeAddressGroup;
    @NonNull
    public final TextView userSubscribeAddressName;
    @NonNull
    public final TextView userSubscribeAddressPhone;
    @NonNull
    public final LinearLayout userSubscribeAddressSendGroup;
    @NonNull
    public final TextView userSubscribeAddressSendWay;
    @NonNull
    public final TextView userSubscribeAddressTip;
    @NonNull
    public final Barrier userSubscribeAddressUserBarrier;

    private ActivitySubscribeAddressLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView userSubscribeAddressDetail,
            @NonNull ImageView userSubscribeAddressDetailIcon,
            @NonNull ConstraintLayout userSubscribeAddressGroup,
            @NonNull TextView userSubscribeAddressName, @NonNull TextView userSubscribeAddressPhone,
            @NonNull LinearLayout userSubscribeAddressSendGroup,
            @NonNull TextView userSubscribeAddressSendWay, @NonNull TextView userSubscribeAddressTip,
            @NonNull Barrier userSubscribeAddressUserBarrier) {
        this.rootView = rootView;
        this.userSubscribeAddressDetail = userSubscribeAddressDetail;
        this.userSubscribeAddressDetailIcon = userSubscribeAddressDetailIcon;
        this.userSubscribeAddressGroup = userSubscribeAddressGroup;
        this.userSubscribeAddressName = userSubscribeAddressName;
        this.userSubscribeAddressPhone = userSubscribeAddressPhone;
        this.userSubscribeAddressSendGroup = userSubscribeAddressSendGroup;
        this.userSubscribeAddressSendWay = userSubscribeAddressSendWay;
        this.userSubscribeAddressTip = userSubscribeAddressTip;
        this.userSubscribeAddressUserBarrier = userSubscribeAddressUserBarrier;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubscribeAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubscribeAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from a
        // non-null parent without adding the root yet. Attaching separately below keeps root, not
        // parent, as the value that gets bound.
        View root = inflater.inflate(R.layout.activity_subscribe_address_layout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated root is bound whether or not it was attached.
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout holding all nine ids. Otherwise the final cast throws a
     * ClassCastException, but only after every child has been found.
     */
    @NonNull
    public static ActivitySubscribeAddressLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        missingId: {
            // Lookups follow this order, so with several ids missing the exception names the
            // earliest. For example, a missing detail text is reported even if the barrier is
            // missing too.
            id = R.id.user_subscribe_address_detail;
            TextView userSubscribeAddressDetail = ViewBindings.findChildViewById(rootView, id);
            if (userSubscribeAddressDetail == null) {
                break missingId;
            }

            id = R.id.user_subscribe_address_detail_icon;
            ImageView userSubscribeAddressDetailIcon = ViewBindings.findChildViewById(rootView, id);
            if (userSubscribeAddressDetailIcon == null) {
                break missingId;
            }

            id = R.id.user_subscribe_address_group;
            ConstraintLayout userSubscribeAddressGroup = ViewBindings.findChildViewById(rootView, id);
            if (userSubscribeAddressGroup == null) {
                break missingId;
            }

            id = R.id.user_subscribe_address_name;
            TextView userSubscribeAddressName = ViewBindings.findChildViewById(rootView, id);
            if (userSubscribeAddressName == null) {
                break missingId;
            }

            id = R.id.user_subscribe_address_phone;
            TextView userSubscribeAddressPhone = ViewBindings.findChildViewById(rootView, id);
            if (userSubscribeAddressPhone == null) {
                break missingId;
            }

            id = R.id.user_subscribe_address_send_group;
            LinearLayout userSubscribeAddressSendGroup = ViewBindings.findChildViewById(rootView, id);
            if (userSubscribeAddressSendGroup == null) {
                break missingId;
            }

            id = R.id.user_subscribe_address_send_way;
            TextView userSubscribeAddressSendWay = ViewBindings.findChildViewById(rootView, id);
            if (userSubscribeAddressSendWay == null) {
                break missingId;
            }

            id = R.id.user_subscribe_address_tip;
            TextView userSubscribeAddressTip = ViewBindings.findChildViewById(rootView, id);
            if (userSubscribeAddressTip == null) {
                break missingId;
            }

            id = R.id.user_subscribe_address_user_barrier;
            // The Barrier is a View in the hierarchy, so it is found and required in the same way
            // as the visible children.
            Barrier userSubscribeAddressUserBarrier = ViewBindings.findChildViewById(rootView, id);
            if (userSubscribeAddressUserBarrier == null) {
                break missingId;
            }

            // The cast comes after all lookups, so a missing child is reported ahead of a wrong
            // root type.
            return new ActivitySubscribeAddressLayoutBinding((LinearLayout) rootView,
                    userSubscribeAddressDetail, userSubscribeAddressDetailIcon,
                    userSubscribeAddressGroup, userSubscribeAddressName, userSubscribeAddressPhone,
                    userSubscribeAddressSendGroup, userSubscribeAddressSendWay,
                    userSubscribeAddressTip, userSubscribeAddressUserBarrier);
        }
        // id still holds the failed lookup's value. For example, when the tip text is the first
        // one absent, getResourceName returns the package-qualified name of
        // user_subscribe_address_tip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
