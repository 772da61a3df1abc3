/*
 * Binds the views of a layout that is inflated straight into a caller's parent, so the parent
 * itself serves as the binding's root. inflate adds the layout's views to the parent and hands
 * that parent to bind. bind looks up twelve required children by id and keeps direct references to
 * them in public final fields. Callers then reach the medal-level, order and pet-value views
 * through those fields. If any required id is absent under the root, bind throws and no binding
 * object is created.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.widget.EpetImageView;
import com.allavio.android.user.R;
import com.widget.library.AssStyleTextView;
import com.widget.library.NoTouchSeekBar;

import java.util.Objects;

public final class ActivityPetMainIncludePetValueBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final AssStyleTextView userPetMainMedalLevelBegin;
    @NonNull
    public final AssStyleTextView userPetMainMedalLevelEnd;
    @NonNull
    public final NoTouchSeekBar userPetMainMedalLevelProgress;
    @NonNull
    public final FrameLayout userPetMainMedalLevelProgressRoot;
    @NonNull
    public final LinearLayout userPetMainMedalLevelRoot;
    @NonNull
    public final EpetImageView userPetMainMedalLogoImg;
    @NonNull
    public final ImageView userPetMainOrderLogo;
    @NonNull
    public final ImageView userPetMainOrderLogoWarn;
    @NonNull
    public final TextView userPetMainOrderTitle;
    @NonNull
    public final View userPetMainPetValueBarrier;
    @NonNull
    public final TextView userPetMainPetValueMultiple;
    @NonNull
    public final TextView userPetMainPetValueTitle;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null; each field is final and set once here.
     */
    private ActivityPetMainIncludePetValueBinding(@NonNull View rootView,
            @NonNull AssStyleTextView userPetMainMedalLevelBegin,
            @NonNull AssStyleTextView userPetMainMedalLevelEnd,
            @NonNull NoTouchSeekBar userPetMainMedalLevelProgress,
            @NonNull FrameLayout userPetMainMedalLevelProgressRoot,
            @NonNull LinearLayout userPetMainMedalLevelRoot,
            @NonNull EpetImageView userPetMainMedalLogoImg, @NonNull ImageView userPetMainOrderLogo,
            @NonNull ImageView userPetMainOrderLogoWarn, @NonNull TextView userPetMainOrderTitle,
            @NonNull View userPetMainPetValueBarrier, @NonNull TextView userPetMainPetValueMultiple,
            @NonNull TextView userPetMainPetValueTitle) {
        this.rootView = rootView;
        this.userPetMainMedalLevelBegin = userPetMainMedalLevelBegin;
        this.userPetMainMedalLevelEnd = userPetMainMedalLevelEnd;
        this.userPetMainMedalLevelProgress = userPetMainMedalLevelProgress;
        this.userPetMainMedalLevelProgressRoot = userPetMainMedalLevelProgressRoot;
        this.userPetMainMedalLevelRoot = userPetMainMedalLevelRoot;
        this.userPetMainMedalLogoImg = userPetMainMedalLogoImg;
        this.userPetMainOrderLogo = userPetMainOrderLogo;
        this.userPetMainOrderLogoWarn = userPetMainOrderLogoWarn;
        this.userPetMainOrderTitle = userPetMainOrderTitle;
        this.userPetMainPetValueBarrier = userPetMainPetValueBarrier;
        this.userPetMainPetValueMultiple = userPetMainPetValueMultiple;
        this.userPetMainPetValueTitle = userPetMainPetValueTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPetMainIncludePetValueBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with a NullPointerException whose message is "parent". This
        // happens before any inflation, because the inflated views are added to this parent and
        // bind then searches it.
        Objects.requireNonNull(parent, "parent");
        // With a non-null parent, the two-argument inflate attaches the inflated views to parent,
        // so they are in place before bind looks for them.
        inflater.inflate(R.layout.activity_pet_main_include_pet_value, parent);
        return bind(parent);
    }

    /**
     * Accepts any view whose subtree holds all twelve ids. The generic lookup casts each found
     * view to the declared field type, so a view of another type under one of these ids fails with
     * a ClassCastException.
     */
    @NonNull
    public static ActivityPetMainIncludePetValueBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code below while id
        // still holds the failing id. The block never completes normally, because it ends in a
        // return.
        missingId: {
            // Lookups run in this fixed order, so when several views are missing the message names
            // only the earliest one in the sequence.
            id = R.id.user_pet_main_medal_level_begin;
            AssStyleTextView userPetMainMedalLevelBegin = ViewBindings.findChildViewById(rootView, id);
            if (userPetMainMedalLevelBegin == null) {
                break missingId;
            }

            id = R.id.user_pet_main_medal_level_end;
            AssStyleTextView userPetMainMedalLevelEnd = ViewBindings.findChildViewById(rootView, id);
            if (userPetMainMedalLevelEnd == null) {
                break missingId;
            }

            id = R.id.user_pet_main_medal_level_progress;
            NoTouchSeekBar userPetMainMedalLevelProgress = ViewBindings.findChildViewById(rootView, id);
            if (userPetMainMedalLevelProgress == null) {
                break missingId;
            }

            id = R.id.user_pet_main_medal_level_progress_root;
            FrameLayout userPetMainMedalLevelProgressRoot = ViewBindings.findChildViewById(rootView, id);
            if (userPetMainMedalLevelProgressRoot == null) {
                break missingId;
            }

            id = R.id.user_pet_main_medal_level_root;
            LinearLayout userPetMainMedalLevelRoot = ViewBindings.findChildViewById(rootView, id);
            if (userPetMainMedalLevelRoot == null) {
                break missingId;
            }

            id = R.id.user_pet_main_medal_logo_img;
            EpetImageView userPetMainMedalLogoImg = ViewBindings.findChildViewById(rootView, id);
            if (userPetMainMedalLogoImg == null) {
                break missingId;
            }

            id = R.id.user_pet_main_order_logo;
            ImageView userPetMainOrderLogo = ViewBindings.findChildViewById(rootView, id);
            if (userPetMainOrderLogo == null) {
                break missingId;
            }

            id = R.id.user_pet_main_order_logo_warn;
            ImageView userPetMainOrderLogoWarn = ViewBindings.findChildViewById(rootView, id);
            if (userPetMainOrderLogoWarn == null) {
                break missingId;
            }

            id = R.id.user_pet_main_order_title;
            TextView userPetMainOrderTitle = ViewBindings.findChildViewById(rootView, id);
            if (userPetMainOrderTitle == null) {
                break missingId;
            }

            id = R.id.user_pet_main_pet_value_barrier;
            View userPetMainPetValueBarrier = ViewBindings.findChildViewById(rootView, id);
            if (userPetMainPetValueBarrier == null) {
                break missingId;
            }

            id = R.id.user_pet_main_pet_value_multiple;
            TextView userPetMainPetValueMultiple = ViewBindings.findChildViewById(rootView, id);
            if (userPetMainPetValueMultiple == null) {
                break missingId;
            }

            id = R.id.user_pet_main_pet_value_title;
            TextView userPetMainPetValueTitle = ViewBindings.findChildViewById(rootView, id);
            if (userPetMainPetValueTitle == null) {
                break missingId;
            }

            // Reached only when all twelve lookups found a view, so every constructor argument is
            // non-null.
            return new ActivityPetMainIncludePetValueBinding(rootView, userPetMainMedalLevelBegin,
                    userPetMainMedalLevelEnd, userPetMainMedalLevelProgress,
                    userPetMainMedalLevelProgressRoot, userPetMainMedalLevelRoot,
                    userPetMainMedalLogoImg, userPetMainOrderLogo, userPetMainOrderLogoWarn,
                    userPetMainOrderTitle, userPetMainPetValueBarrier, userPetMainPetValueMultiple,
                    userPetMainPetValueTitle);
        }
        // Runs only after a break. For example, if the begin and end labels exist but the progress
        // bar does not, id is R.id.user_pet_main_medal_level_progress and getResourceName yields
        // its package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
