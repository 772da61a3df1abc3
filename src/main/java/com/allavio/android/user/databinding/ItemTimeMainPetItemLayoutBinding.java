/*
 * Binds the views of the item_time_main_pet_item_layout layout to typed fields: a FrameLayout root
 * holding bgLayout, imagePet and petName. inflate builds that tree and passes its root to bind,
 * which checks each id in turn and throws on the first one not found, so a returned instance has
 * all three views.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;
import com.widget.library.image.circular.CirCularImage;

public final class ItemTimeMainPetItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final CirCularImage imagePet;

  @NonNull
  public final TextView petName;

  private ItemTimeMainPetItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bgLayout, @NonNull CirCularImage imagePet, @NonNull TextView petName) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.imagePet = imagePet;
    this.petName = petName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeMainPetItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeMainPetItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; this keeps the layout root as the view handed to bind.
    View root = inflater.inflate(R.layout.item_time_main_pet_item_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeMainPetItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break keeps id at the lookup that returned null so the code after the block can name it.
    missingId: {
      id = R.id.bgLayout;
      // bgLayout is assigned as LinearLayout, so a view of another type under that id throws
      // ClassCastException rather than the missing-view error.
      LinearLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.imagePet;
      CirCularImage imagePet = ViewBindings.findChildViewById(rootView, id);
      if (imagePet == null) {
        break missingId;
      }

      id = R.id.petName;
      TextView petName = ViewBindings.findChildViewById(rootView, id);
      if (petName == null) {
        break missingId;
      }

      // Cast to FrameLayout only after all three lookups succeed.
      return new ItemTimeMainPetItemLayoutBinding((FrameLayout) rootView, bgLayout, imagePet,
          petName);
    }
    // The message names the first absent view in lookup order, bgLayout, then imagePet, then
    // petName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
