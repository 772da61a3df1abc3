/*
 * Binds the left goods block of the pet main screen, a LinearLayout holding three PetMainGoodsView
 * children numbered 1 to 3. The inflate overloads inflate activity_pet_main_include_goods_left_
 * and hand the root to bind. bind looks up the three ids in order and either builds the binding or
 * throws with the first missing id. ActivityPetMainIncludeGoodsRightBinding has the same shape for
 * goods 4 to 6.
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

public final class ActivityPetMainIncludeGoodsLeftBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The three goods views are separate fields rather than a list, so code that fills them must
     * name each one.
     */
    @NonNull
    public final PetMainGoodsView userPetMainGoods1;

    @NonNull
    public final PetMainGoodsView userPetMainGoods2;

    @NonNull
    public final PetMainGoodsView userPetMainGoods3;

    private ActivityPetMainIncludeGoodsLeftBinding(@NonNull LinearLayout rootView,
                                                   @NonNull PetMainGoodsView userPetMainGoods1,
                                                   @NonNull PetMainGoodsView userPetMainGoods2,
                                                   @NonNull PetMainGoodsView userPetMainGoods3) {
        this.rootView = rootView;
        this.userPetMainGoods1 = userPetMainGoods1;
        this.userPetMainGoods2 = userPetMainGoods2;
        this.userPetMainGoods3 = userPetMainGoods3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPetMainIncludeGoodsLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPetMainIncludeGoodsLeftBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource name is used exactly as declared, including its trailing underscore;
        // renaming the layout file changes this R constant.
        View root = inflater.inflate(R.layout.activity_pet_main_include_goods_left_, parent, false);
        // A true attachToParent with a null parent fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPetMainIncludeGoodsLeftBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Goods 1, 2 and 3 are checked in that order and the block is left at the first null. For
        // example, with goods 2 absent, id stays R.id.user_pet_main_goods_2, and goods 3 is never
        // looked up.
        missingId: {
            id = R.id.user_pet_main_goods_1;
            PetMainGoodsView userPetMainGoods1 = ViewBindings.findChildViewById(rootView, id);
            if (userPetMainGoods1 == null) {
                break missingId;
            }

            id = R.id.user_pet_main_goods_2;
            PetMainGoodsView userPetMainGoods2 = ViewBindings.findChildViewById(rootView, id);
            if (userPetMainGoods2 == null) {
                break missingId;
            }

            id = R.id.user_pet_main_goods_3;
            PetMainGoodsView userPetMainGoods3 = ViewBindings.findChildViewById(rootView, id);
            if (userPetMainGoods3 == null) {
                break missingId;
            }

            // Reached only with all three goods views present; the root is cast to LinearLayout.
            return new ActivityPetMainIncludeGoodsLeftBinding((LinearLayout) rootView,
                    userPetMainGoods1, userPetMainGoods2, userPetMainGoods3);
        }
        // The resource name of the failed id goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
