/*
 * Binds two icon-and-title pairs of a layout that is inflated directly into a caller's parent.
 * inflate attaches the layout to the non-null parent and passes that parent to bind. bind finds
 * the four required children by id in a fixed order and stores them in public final fields, and
 * getRoot then returns the parent.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;

import java.util.Objects;

public final class ActivityPetMedalIncludeTable1LayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView petMedalTable1Icon1;
    @NonNull
    public final ImageView petMedalTable1Icon2;
    @NonNull
    public final TextView petMedalTable1Title1;
    @NonNull
    public final TextView petMedalTable1Title2;

    private ActivityPetMedalIncludeTable1LayoutBinding(@NonNull View rootView,
            @NonNull ImageView petMedalTable1Icon1, @NonNull ImageView petMedalTable1Icon2,
            @NonNull TextView petMedalTable1Title1, @NonNull TextView petMedalTable1Title2) {
        this.rootView = rootView;
        this.petMedalTable1Icon1 = petMedalTable1Icon1;
        this.petMedalTable1Icon2 = petMedalTable1Icon2;
        this.petMedalTable1Title1 = petMedalTable1Title1;
        this.petMedalTable1Title2 = petMedalTable1Title2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPetMedalIncludeTable1LayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate puts the four views under parent before bind searches it. A
        // null parent has already failed on the line above with the message "parent".
        inflater.inflate(R.layout.activity_pet_medal_include_table1_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static ActivityPetMedalIncludeTable1LayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // A break leaves the block with id set to the lookup that failed, skipping the return.
        missingId: {
            // The order icon1, icon2, title1, title2 decides which id is named when more than one
            // is missing. For example, with both icons present and both titles absent, only the
            // title1 id appears in the message.
            id = R.id.pet_medal_table_1_icon1;
            ImageView petMedalTable1Icon1 = ViewBindings.findChildViewById(rootView, id);
            if (petMedalTable1Icon1 == null) {
                break missingId;
            }

            id = R.id.pet_medal_table_1_icon2;
            ImageView petMedalTable1Icon2 = ViewBindings.findChildViewById(rootView, id);
            if (petMedalTable1Icon2 == null) {
                break missingId;
            }

            id = R.id.pet_medal_table_1_title1;
            TextView petMedalTable1Title1 = ViewBindings.findChildViewById(rootView, id);
            if (petMedalTable1Title1 == null) {
                break missingId;
            }

            id = R.id.pet_medal_table_1_title2;
            TextView petMedalTable1Title2 = ViewBindings.findChildViewById(rootView, id);
            if (petMedalTable1Title2 == null) {
                break missingId;
            }

            // All four lookups succeeded, matching the constructor's non-null parameters.
            return new ActivityPetMedalIncludeTable1LayoutBinding(rootView, petMedalTable1Icon1,
                    petMedalTable1Icon2, petMedalTable1Title1, petMedalTable1Title2);
        }
        // getResourceName turns the failing numeric id into its readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
