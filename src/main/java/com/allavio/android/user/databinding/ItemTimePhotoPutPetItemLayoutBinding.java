/*
 * Inflates or wraps the pet item layout for the put flow and exposes its FrameLayout root and one
 * CirCularImage child. Both inflate overloads end in bind, which requires that child and otherwise
 * throws with its resource name.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;
import com.widget.library.image.circular.CirCularImage;

public final class ItemTimePhotoPutPetItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CirCularImage imagePet;

  private ItemTimePhotoPutPetItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CirCularImage imagePet) {
    this.rootView = rootView;
    this.imagePet = imagePet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimePhotoPutPetItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimePhotoPutPetItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so that bind gets the inflated root and not the parent. When the
    // flag is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_time_photo_put_pet_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimePhotoPutPetItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.imagePet;
      // The lookup's result is assigned to CirCularImage, so a view of another class under this id
      // throws ClassCastException. Only a view absent under this id leads to the error below.
      CirCularImage imagePet = ViewBindings.findChildViewById(rootView, id);
      if (imagePet == null) {
        break missingId;
      }

      // Reached only after imagePet was found. The root must be a FrameLayout.
      return new ItemTimePhotoPutPetItemLayoutBinding((FrameLayout) rootView, imagePet);
    }
    // Turns the numeric id into its resource name so the exception identifies imagePet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
