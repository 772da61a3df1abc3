/*
 * Binds the dialog_pet_main_multiple_layout tree to typed fields: a LinearLayout root, two
 * EpetImageView, two TextView and two AssStyleTextView children. inflate creates the tree and
 * passes its root to bind. bind resolves the six ids one by one and either builds the binding or
 * throws, naming the first missing view. Each field is set once in the private constructor, which
 * only bind calls.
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

import com.allavio.android.app.base.widget.EpetImageView;
import com.allavio.android.user.R;
import com.widget.library.AssStyleTextView;

public final class DialogPetMainMultipleLayoutBinding implements ViewBinding {
  /**
   * Same object given to bind and returned by getRoot; it must be a LinearLayout because bind
   * casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EpetImageView userPetMainMultipleDialogImage1;

  @NonNull
  public final EpetImageView userPetMainMultipleDialogImage2;

  @NonNull
  public final TextView userPetMainMultipleDialogSubTitle;

  @NonNull
  public final TextView userPetMainMultipleDialogTitle;

  @NonNull
  public final AssStyleTextView userPetMainMultipleDialogValue1;

  @NonNull
  public final AssStyleTextView userPetMainMultipleDialogValue2;

  /**
   * Argument order must match the call in bind; the two image and two value parameters share
   * types, so swapping 1 and 2 there would still compile and bind the wrong views.
   */
  private DialogPetMainMultipleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EpetImageView userPetMainMultipleDialogImage1,
      @NonNull EpetImageView userPetMainMultipleDialogImage2,
      @NonNull TextView userPetMainMultipleDialogSubTitle,
      @NonNull TextView userPetMainMultipleDialogTitle,
      @NonNull AssStyleTextView userPetMainMultipleDialogValue1,
      @NonNull AssStyleTextView userPetMainMultipleDialogValue2) {
    this.rootView = rootView;
    this.userPetMainMultipleDialogImage1 = userPetMainMultipleDialogImage1;
    this.userPetMainMultipleDialogImage2 = userPetMainMultipleDialogImage2;
    this.userPetMainMultipleDialogSubTitle = userPetMainMultipleDialogSubTitle;
    this.userPetMainMultipleDialogTitle = userPetMainMultipleDialogTitle;
    this.userPetMainMultipleDialogValue1 = userPetMainMultipleDialogValue1;
    this.userPetMainMultipleDialogValue2 = userPetMainMultipleDialogValue2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPetMainMultipleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPetMainMultipleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches by hand below, so parent only shapes the root's
    // layout params; bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.dialog_pet_main_multiple_layout, parent, false);
    // Requires parent non-null when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPetMainMultipleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is image_1, image_2, sub_title, title, value_1, value_2; if only value_2 is missing,
    // all five earlier lookups succeed and id holds value_2's id at the break.
    missingId: {
      id = R.id.user_pet_main_multiple_dialog_image_1;
      EpetImageView userPetMainMultipleDialogImage1 = ViewBindings.findChildViewById(rootView, id);
      if (userPetMainMultipleDialogImage1 == null) {
        break missingId;
      }

      id = R.id.user_pet_main_multiple_dialog_image_2;
      EpetImageView userPetMainMultipleDialogImage2 = ViewBindings.findChildViewById(rootView, id);
      if (userPetMainMultipleDialogImage2 == null) {
        break missingId;
      }

      id = R.id.user_pet_main_multiple_dialog_sub_title;
      TextView userPetMainMultipleDialogSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (userPetMainMultipleDialogSubTitle == null) {
        break missingId;
      }

      id = R.id.user_pet_main_multiple_dialog_title;
      TextView userPetMainMultipleDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (userPetMainMultipleDialogTitle == null) {
        break missingId;
      }

      id = R.id.user_pet_main_multiple_dialog_value_1;
      AssStyleTextView userPetMainMultipleDialogValue1 = ViewBindings.findChildViewById(rootView, id);
      if (userPetMainMultipleDialogValue1 == null) {
        break missingId;
      }

      id = R.id.user_pet_main_multiple_dialog_value_2;
      AssStyleTextView userPetMainMultipleDialogValue2 = ViewBindings.findChildViewById(rootView, id);
      if (userPetMainMultipleDialogValue2 == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last check; it throws ClassCastException if the root is
      // another type.
      return new DialogPetMainMultipleLayoutBinding((LinearLayout) rootView,
          userPetMainMultipleDialogImage1, userPetMainMultipleDialogImage2,
          userPetMainMultipleDialogSubTitle, userPetMainMultipleDialogTitle,
          userPetMainMultipleDialogValue1, userPetMainMultipleDialogValue2);
    }
    // Builds the message from the resource name of id rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
