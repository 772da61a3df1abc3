/*
 * Gives typed access to the views of the popup_my_cycle_delivery_pet_type_layou layout, whose root
 * must be a LinearLayout. Both inflate overloads create the layout without attaching it during
 * inflation, optionally add it to a parent afterwards, and pass it to bind. bind casts the root,
 * finds six child views by id and throws a NullPointerException naming the first one that is
 * absent; a shared helper builds that exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;

/**
 * The type Popup my cycle delivery pet type layou binding.
 */
public final class PopupMyCycleDeliveryPetTypeLayouBinding implements ViewBinding {
    /**
     * Root of the layout; the same object is also exposed through the public field
     * backPopupDetial.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not looked up by id: bind passes the root LinearLayout here, so this field and getRoot()
     * return the same view.
     */
    @NonNull
    public final LinearLayout backPopupDetial;
    @NonNull
    public final LinearLayout viewPetCat;
    @NonNull
    public final ImageView viewPetCatIamge;
    @NonNull
    public final TextView viewPetCatTitle;
    @NonNull
    public final LinearLayout viewPetDog;
    @NonNull
    public final ImageView viewPetDogImage;
    @NonNull
    public final TextView viewPetDogTitle;

    private PopupMyCycleDeliveryPetTypeLayouBinding(@NonNull LinearLayout rootView,
                                                    @NonNull LinearLayout backPopupDetial,
                                                    @NonNull LinearLayout viewPetCat,
                                                    @NonNull ImageView viewPetCatIamge,
                                                    @NonNull TextView viewPetCatTitle,
                                                    @NonNull LinearLayout viewPetDog,
                                                    @NonNull ImageView viewPetDogImage,
                                                    @NonNull TextView viewPetDogTitle) {
        this.rootView = rootView;
        this.backPopupDetial = backPopupDetial;
        this.viewPetCat = viewPetCat;
        this.viewPetCatIamge = viewPetCatIamge;
        this.viewPetCatTitle = viewPetCatTitle;
        this.viewPetDog = viewPetDog;
        this.viewPetDogImage = viewPetDogImage;
        this.viewPetDogTitle = viewPetDogTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupMyCycleDeliveryPetTypeLayouBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached view: there is no parent and nothing is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupMyCycleDeliveryPetTypeLayouBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent,
                                                                  boolean attachToParent) {
        // Passing parent with attach set to false still lets the inflater use parent to build the
        // root's layout params, while adding the view is left to the next step.
        View root = inflater.inflate(R.layout.popup_my_cycle_delivery_pet_type_layou, parent, false);
        // The view is added only after inflation, and only when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupMyCycleDeliveryPetTypeLayouBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root of any other class throws ClassCastException before any
        // lookup is made.
        LinearLayout linearLayout = (LinearLayout) rootView;

        // id.view_pet_cat
        int id = R.id.view_pet_cat;
        LinearLayout viewPetCat = ViewBindings.findChildViewById(rootView, id);
        if (viewPetCat == null) {
            // A missing view stops binding at once, so later lookups are skipped and only the
            // first absent id is reported.
            throw NPE(rootView, id);
        }

        // id.view_pet_cat_iamge
        id = R.id.view_pet_cat_iamge;
        ImageView viewPetCatIamge = ViewBindings.findChildViewById(rootView, id);
        if (viewPetCatIamge == null) {
            throw NPE(rootView, id);
        }

        // id.view_pet_cat_title
        id = R.id.view_pet_cat_title;
        TextView viewPetCatTitle = ViewBindings.findChildViewById(rootView, id);
        if (viewPetCatTitle == null) {
            throw NPE(rootView, id);
        }

        // id.view_pet_dog
        id = R.id.view_pet_dog;
        LinearLayout viewPetDog = ViewBindings.findChildViewById(rootView, id);
        if (viewPetDog == null) {
            throw NPE(rootView, id);
        }

        // id.view_pet_dog_image
        id = R.id.view_pet_dog_image;
        ImageView viewPetDogImage = ViewBindings.findChildViewById(rootView, id);
        if (viewPetDogImage == null) {
            throw NPE(rootView, id);
        }

        // id.view_pet_dog_title
        id = R.id.view_pet_dog_title;
        TextView viewPetDogTitle = ViewBindings.findChildViewById(rootView, id);
        if (viewPetDogTitle == null) {
            throw NPE(rootView, id);
        }

        // The root is passed twice: once as the root and once as backPopupDetial.
        return new PopupMyCycleDeliveryPetTypeLayouBinding(linearLayout, linearLayout,
                viewPetCat, viewPetCatIamge, viewPetCatTitle, viewPetDog, viewPetDogImage,
                viewPetDogTitle);
    }

    /**
     * Builds the exception rather than throwing it, so callers write throw NPE(...) and the
     * compiler sees that the branch ends. The message holds the full resource name of id, in the
     * package:type/entry form that getResourceName returns.
     */
    private static NullPointerException NPE(@NonNull View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
