/*
 * Binds the right goods block of the pet main screen, a LinearLayout holding three
 * PetMainGoodsView children numbered 4 to 6, which continue the numbering of the left block's 1 to
 * 3. The inflate overloads inflate activity_pet_main_include_goods_right and pass the root to
 * bind. bind resolves the three ids in order and throws with the first one that is missing, so a
 * successful binding always has all three views.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;
import com.allavio.android.user.widget.pet.PetMainGoodsView;

public final class ActivityPetMainIncludeGoodsRightBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Numbered 4 to 6, continuing from the left block; each is a separate field with no indexed
     * access.
     */
    @NonNull
    public final PetMainGoodsView userPetMainGoods4;

    @NonNull
    public final PetMainGoodsView userPetMainGoods5;

    @NonNull
    public final PetMainGoodsView userPetMainGoods6;

    private ActivityPetMainIncludeGoodsRightBinding(@NonNull LinearLayout rootView,
                                                    @NonNull PetMainGoodsView userPetMainGoods4,
                                                    @NonNull PetMainGoodsView userPetMainGoods5,
                                                    @NonNull PetMainGoodsView userPetMainGoods6) {
        this.rootView = rootView;
        this.userPetMainGoods4 = userPetMainGoods4;
        this.userPetMainGoods5 = userPetMainGoods5;
        this.userPetMainGoods6 = userPetMainGoods6;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPetMainIncludeGoodsRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPetMainIncludeGoodsRightBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next lines, so the returned binding's root is the inflated view
        // whether or not it was added to parent.
        View root = inflater.inflate(R.layout.activity_pet_main_include_goods_right, parent, false);
        // Only with attachToParent true is the root added, and then parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPetMainIncludeGoodsRightBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The lookups run 4, 5, 6 in that order. If goods 4 is absent, the block exits at once
        // with id set to R.id.user_pet_main_goods_4, and goods 5 and 6 are not checked.
        missingId: {
            id = R.id.user_pet_main_goods_4;
            PetMainGoodsView userPetMainGoods4 = ViewBindings.findChildViewById(rootView, id);
            if (userPetMainGoods4 == null) {
                break missingId;
            }

            id = R.id.user_pet_main_goods_5;
            PetMainGoodsView userPetMainGoods5 = ViewBindings.findChildViewById(rootView, id);
            if (userPetMainGoods5 == null) {
                break missingId;
            }

            id = R.id.user_pet_main_goods_6;
            PetMainGoodsView userPetMainGoods6 = ViewBindings.findChildViewById(rootView, id);
            if (userPetMainGoods6 == null) {
                break missingId;
            }

            // Reached only once all three views were found; a root that is not a LinearLayout
            // makes the cast throw ClassCastException.
            return new ActivityPetMainIncludeGoodsRightBinding((LinearLayout) rootView,
                    userPetMainGoods4, userPetMainGoods5, userPetMainGoods6);
        }
        // Gives the missing child's resource name rather than its number, so the exception
        // identifies which of the three goods views was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
