/*
 * Binds the first included block of the pet main screen: a LinearLayout root with two text views,
 * one for the pet's birth and one for its type. The inflate overloads inflate
 * activity_pet_main_include_first and pass the root to bind. bind finds both children by id, or
 * throws naming the first id it cannot find, and casts the root to LinearLayout.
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

public final class ActivityPetMainIncludeFirstBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView petMainPetBirthView;

    @NonNull
    public final TextView petMainPetTypeView;

    private ActivityPetMainIncludeFirstBinding(@NonNull LinearLayout rootView,
                                               @NonNull TextView petMainPetBirthView,
                                               @NonNull TextView petMainPetTypeView) {
        this.rootView = rootView;
        this.petMainPetBirthView = petMainPetBirthView;
        this.petMainPetTypeView = petMainPetTypeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPetMainIncludeFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPetMainIncludeFirstBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed to the inflater only so it can build layout params for the root;
        // attaching happens on the next lines, and only when asked.
        View root = inflater.inflate(R.layout.activity_pet_main_include_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPetMainIncludeFirstBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Birth view first, then type view. If only the type view is missing, id becomes
        // R.id.pet_main_pet_type_view before the break, and that name appears in the message.
        missingId: {
            id = R.id.pet_main_pet_birth_view;
            TextView petMainPetBirthView = ViewBindings.findChildViewById(rootView, id);
            if (petMainPetBirthView == null) {
                break missingId;
            }

            id = R.id.pet_main_pet_type_view;
            TextView petMainPetTypeView = ViewBindings.findChildViewById(rootView, id);
            if (petMainPetTypeView == null) {
                break missingId;
            }

            // Both views exist at this point; a root that is not a LinearLayout makes this cast
            // throw.
            return new ActivityPetMainIncludeFirstBinding((LinearLayout) rootView,
                    petMainPetBirthView, petMainPetTypeView);
        }
        // Converts id into its resource entry name so the exception says which child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
