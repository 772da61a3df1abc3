/*
 * Binds the template_user_center_20 layout, whose root is a FrameLayout, to typed fields for its
 * image, text and container views. inflate creates the layout detached, optionally adds it to a
 * parent, and hands it to bind. bind casts the root and looks up twelve child views by id in a
 * fixed order. It stops at the first one that is missing and reports that view's resource name in
 * a NullPointerException. The root fills two slots: getRoot() and flTemplate20Main return the same
 * FrameLayout.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.view.ZLTagIconView;
import com.allavio.android.user.R;

/**
 * The type Template user center 20 binding.
 */
public final class TemplateUserCenter20Binding implements ViewBinding {

    /**
     * Kept private; callers reach it through getRoot(), and it is the same object as
     * flTemplate20Main.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The Fl template 20 main.
     */
    @NonNull
    public final FrameLayout flTemplate20Main;
    /**
     * The Head band view.
     */
    @NonNull
    public final ImageView headBandView;
    /**
     * The Icons view.
     */
    @NonNull
    public final ZLTagIconView iconsView;
    /**
     * The Iv user center head.
     */
    @NonNull
    public final ImageView ivUserCenterHead;
    /**
     * The Iv user center head portrait.
     */
    @NonNull
    public final ImageView ivUserCenterHeadPortrait;
    /**
     * The Iv user center vip temporary.
     */
    @NonNull
    public final ImageView ivUserCenterVipTemporary;
    /**
     * The Ll user center login out.
     */
    @NonNull
    public final LinearLayout llUserCenterLoginOut;
    /**
     * The Ll user center menu.
     */
    @NonNull
    public final LinearLayout llUserCenterMenu;
    /**
     * The Rl margin top layout.
     */
    @NonNull
    public final RelativeLayout rlMarginTopLayout;
    /**
     * The Rl user center login in.
     */
    @NonNull
    public final RelativeLayout rlUserCenterLoginIn;
    /**
     * The Tv user center user login.
     */
    @NonNull
    public final TextView tvUserCenterUserLogin;
    /**
     * The Tv user center user name.
     */
    @NonNull
    public final TextView tvUserCenterUserName;
    /**
     * The Tv user center user register.
     */
    @NonNull
    public final TextView tvUserCenterUserRegister;

    /**
     * Private. bind is its only caller and supplies the root twice, as rootView and as
     * flTemplate20Main, after checking that every child was found.
     */
    private TemplateUserCenter20Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout flTemplate20Main, @NonNull ImageView headBandView, @NonNull ZLTagIconView iconsView, @NonNull ImageView ivUserCenterHead, @NonNull ImageView ivUserCenterHeadPortrait, @NonNull ImageView ivUserCenterVipTemporary, @NonNull LinearLayout llUserCenterLoginOut, @NonNull LinearLayout llUserCenterMenu, @NonNull RelativeLayout rlMarginTopLayout, @NonNull RelativeLayout rlUserCenterLoginIn, @NonNull TextView tvUserCenterUserLogin, @NonNull TextView tvUserCenterUserName, @NonNull TextView tvUserCenterUserRegister) {
        this.rootView = rootView;
        this.flTemplate20Main = flTemplate20Main;
        this.headBandView = headBandView;
        this.iconsView = iconsView;
        this.ivUserCenterHead = ivUserCenterHead;
        this.ivUserCenterHeadPortrait = ivUserCenterHeadPortrait;
        this.ivUserCenterVipTemporary = ivUserCenterVipTemporary;
        this.llUserCenterLoginOut = llUserCenterLoginOut;
        this.llUserCenterMenu = llUserCenterMenu;
        this.rlMarginTopLayout = rlMarginTopLayout;
        this.rlUserCenterLoginIn = rlUserCenterLoginIn;
        this.tvUserCenterUserLogin = tvUserCenterUserLogin;
        this.tvUserCenterUserName = tvUserCenterUserName;
        this.tvUserCenterUserRegister = tvUserCenterUserRegister;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout passed to bind, which is also flTemplate20Main.
        return rootView;
    }

    @NonNull
    public static TemplateUserCenter20Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the view is created without a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateUserCenter20Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater only uses parent for layout params;
        // attaching happens below if requested.
        View root = inflater.inflate(R.layout.template_user_center_20, parent, false);
        if (attachToParent) {
            // The view is added only after inflation, and only when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateUserCenter20Binding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so the code after the labelled block can name the
        // view that was not found.
        int id;
        missingId:
        {
            // The root is cast before any lookup, so a root that is not a FrameLayout throws
            // ClassCastException instead of the missing-view error.
            FrameLayout frameLayout = (FrameLayout) rootView;

            id = R.id.headBandView;
            // A null result means no view under rootView has this id and triggers break missingId.
            // The order of these lookups decides which id is reported when several are absent.
            ImageView headBandView = ViewBindings.findChildViewById(rootView, id);
            if (headBandView == null) {
                break missingId;
            }

            id = R.id.iconsView;
            ZLTagIconView iconsView = ViewBindings.findChildViewById(rootView, id);
            if (iconsView == null) {
                break missingId;
            }

            id = R.id.iv_user_center_head;
            ImageView ivUserCenterHead = ViewBindings.findChildViewById(rootView, id);
            if (ivUserCenterHead == null) {
                break missingId;
            }

            id = R.id.iv_user_center_head_portrait;
            ImageView ivUserCenterHeadPortrait = ViewBindings.findChildViewById(rootView, id);
            if (ivUserCenterHeadPortrait == null) {
                break missingId;
            }

            id = R.id.iv_user_center_vip_temporary;
            ImageView ivUserCenterVipTemporary = ViewBindings.findChildViewById(rootView, id);
            if (ivUserCenterVipTemporary == null) {
                break missingId;
            }

            id = R.id.ll_user_center_login_out;
            LinearLayout llUserCenterLoginOut = ViewBindings.findChildViewById(rootView, id);
            if (llUserCenterLoginOut == null) {
                break missingId;
            }

            id = R.id.ll_user_center_menu;
            LinearLayout llUserCenterMenu = ViewBindings.findChildViewById(rootView, id);
            if (llUserCenterMenu == null) {
                break missingId;
            }

            id = R.id.rl_margin_top_layout;
            RelativeLayout rlMarginTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlMarginTopLayout == null) {
                break missingId;
            }

            id = R.id.rl_user_center_login_in;
            RelativeLayout rlUserCenterLoginIn = ViewBindings.findChildViewById(rootView, id);
            if (rlUserCenterLoginIn == null) {
                break missingId;
            }

            id = R.id.tv_user_center_user_login;
            TextView tvUserCenterUserLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvUserCenterUserLogin == null) {
                break missingId;
            }

            id = R.id.tv_user_center_user_name;
            TextView tvUserCenterUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserCenterUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_center_user_register;
            TextView tvUserCenterUserRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvUserCenterUserRegister == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. rootView is cast again here,
            // although frameLayout already holds the same object, so both fields end up referring
            // to one view.
            return new TemplateUserCenter20Binding((FrameLayout) rootView, frameLayout, headBandView,
                    iconsView, ivUserCenterHead, ivUserCenterHeadPortrait, ivUserCenterVipTemporary,
                    llUserCenterLoginOut, llUserCenterMenu, rlMarginTopLayout, rlUserCenterLoginIn,
                    tvUserCenterUserLogin, tvUserCenterUserName, tvUserCenterUserRegister);
        }
        // For example, if only rl_user_center_login_in is absent, id equals
        // R.id.rl_user_center_login_in at the break and that name appears in the message.
        // getResourceName returns it in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
