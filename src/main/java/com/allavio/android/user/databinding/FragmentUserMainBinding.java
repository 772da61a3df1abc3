/*
 * Binds the fragment_user_main layout to typed references for its header, toolbar, message and
 * setting controls and a template container. Inflation produces the tree, and bind resolves nine
 * child views by ID in a fixed order. It then builds the binding with the root itself serving as
 * two of its fields. Fields are final and set once by the private constructor. A missing child ID
 * makes bind throw a NullPointerException naming it, so the layout and this binding must change
 * together.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.widget.badeview.BGABadgeTextView;
import com.allavio.android.user.R;
import com.allavio.andrpid.app.statusbar.StatusBarHeightView;

/**
 * 个人中心
 */
public final class FragmentUserMainBinding implements ViewBinding {
    /**
     * Same object as rlUserCenterHeaderMain; getRoot returns it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flUserMainTemplate;

    /**
     * The view at this ID must be a BGABadgeTextView or a subclass. findChildViewById returns it
     * through an unchecked generic cast, so a type mismatch fails with ClassCastException on
     * assignment in bind.
     */
    @NonNull
    public final BGABadgeTextView ivUserCenterMessageCountMain;

    @NonNull
    public final ImageView ivUserCenterMessageMain;

    @NonNull
    public final FrameLayout ivUserCenterMessageMainLayout;

    @NonNull
    public final ImageView ivUserCenterSettingMain;

    @NonNull
    public final ImageView ivUserCenterSignIn;

    /**
     * Not a separate child but the root view itself, set in bind without any lookup.
     */
    @NonNull
    public final FrameLayout rlUserCenterHeaderMain;

    @NonNull
    public final StatusBarHeightView sbhUserCenterHeaderMain;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvUserCenterHeaderMain;

    /**
     * Called only from bind, after all nine child lookups have succeeded; rootView and
     * rlUserCenterHeaderMain receive the same object.
     */
    private FragmentUserMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flUserMainTemplate,
            @NonNull BGABadgeTextView ivUserCenterMessageCountMain,
            @NonNull ImageView ivUserCenterMessageMain, @NonNull FrameLayout ivUserCenterMessageMainLayout,
            @NonNull ImageView ivUserCenterSettingMain, @NonNull ImageView ivUserCenterSignIn,
            @NonNull FrameLayout rlUserCenterHeaderMain,
            @NonNull StatusBarHeightView sbhUserCenterHeaderMain, @NonNull Toolbar toolbar,
            @NonNull TextView tvUserCenterHeaderMain) {
        this.rootView = rootView;
        this.flUserMainTemplate = flUserMainTemplate;
        this.ivUserCenterMessageCountMain = ivUserCenterMessageCountMain;
        this.ivUserCenterMessageMain = ivUserCenterMessageMain;
        this.ivUserCenterMessageMainLayout = ivUserCenterMessageMainLayout;
        this.ivUserCenterSettingMain = ivUserCenterSettingMain;
        this.ivUserCenterSignIn = ivUserCenterSignIn;
        this.rlUserCenterHeaderMain = rlUserCenterHeaderMain;
        this.sbhUserCenterHeaderMain = sbhUserCenterHeaderMain;
        this.toolbar = toolbar;
        this.tvUserCenterHeaderMain = tvUserCenterHeaderMain;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachment is done by addView below, so
        // attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.fragment_user_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before every lookup, so a break leaves it naming the first missing view. For
        // example, if the toolbar is absent, the seven lookups before it succeed and the exception
        // reports toolbar.
        missingId: {
            id = R.id.fl_user_main_template;
            FrameLayout flUserMainTemplate = ViewBindings.findChildViewById(rootView, id);
            if (flUserMainTemplate == null) {
                break missingId;
            }

            id = R.id.iv_user_center_message_count_main;
            BGABadgeTextView ivUserCenterMessageCountMain = ViewBindings.findChildViewById(rootView, id);
            if (ivUserCenterMessageCountMain == null) {
                break missingId;
            }

            id = R.id.iv_user_center_message_main;
            ImageView ivUserCenterMessageMain = ViewBindings.findChildViewById(rootView, id);
            if (ivUserCenterMessageMain == null) {
                break missingId;
            }

            id = R.id.iv_user_center_message_main_layout;
            FrameLayout ivUserCenterMessageMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (ivUserCenterMessageMainLayout == null) {
                break missingId;
            }

            id = R.id.iv_user_center_setting_main;
            ImageView ivUserCenterSettingMain = ViewBindings.findChildViewById(rootView, id);
            if (ivUserCenterSettingMain == null) {
                break missingId;
            }

            id = R.id.iv_user_center_sign_in;
            ImageView ivUserCenterSignIn = ViewBindings.findChildViewById(rootView, id);
            if (ivUserCenterSignIn == null) {
                break missingId;
            }

            // Taken straight from the root because findChildViewById searches only the descendants
            // of rootView. This step cannot break the block; it can fail only by
            // ClassCastException.
            FrameLayout rlUserCenterHeaderMain = (FrameLayout) rootView;

            id = R.id.sbh_user_center_header_main;
            StatusBarHeightView sbhUserCenterHeaderMain = ViewBindings.findChildViewById(rootView, id);
            if (sbhUserCenterHeaderMain == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_user_center_header_main;
            TextView tvUserCenterHeaderMain = ViewBindings.findChildViewById(rootView, id);
            if (tvUserCenterHeaderMain == null) {
                break missingId;
            }

            // The root appears twice here: once as the binding's root and once as
            // rlUserCenterHeaderMain.
            return new FragmentUserMainBinding((FrameLayout) rootView, flUserMainTemplate,
                    ivUserCenterMessageCountMain, ivUserCenterMessageMain, ivUserCenterMessageMainLayout,
                    ivUserCenterSettingMain, ivUserCenterSignIn, rlUserCenterHeaderMain,
                    sbhUserCenterHeaderMain, toolbar, tvUserCenterHeaderMain);
        }
        // Reached only through a break; getResourceName gives the full resource name of the ID
        // held in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
