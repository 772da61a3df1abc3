/*
 * Binds the dialog_pet_main_tip_layout tree to typed fields for its LinearLayout root, a TextView
 * and an AssStyleTextView. inflate creates the tree and passes its root to bind. bind returns a
 * binding only when both views are found and otherwise throws, naming the missing one.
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
import com.widget.library.AssStyleTextView;

public final class DialogPetMainTipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userPetMainTipDialogTitle;

  @NonNull
  public final AssStyleTextView userPetMainTipDialogValue;

  private DialogPetMainTipLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userPetMainTipDialogTitle,
      @NonNull AssStyleTextView userPetMainTipDialogValue) {
    this.rootView = rootView;
    this.userPetMainTipDialogTitle = userPetMainTipDialogTitle;
    this.userPetMainTipDialogValue = userPetMainTipDialogValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPetMainTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPetMainTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done below with addView, so parent serves only for layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pet_main_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPetMainTipLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If the title view is missing, the break fires with its id and the value lookup never runs,
    // so only it is named.
    missingId: {
      id = R.id.user_pet_main_tip_dialog_title;
      TextView userPetMainTipDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (userPetMainTipDialogTitle == null) {
        break missingId;
      }

      id = R.id.user_pet_main_tip_dialog_value;
      AssStyleTextView userPetMainTipDialogValue = ViewBindings.findChildViewById(rootView, id);
      if (userPetMainTipDialogValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogPetMainTipLayoutBinding((LinearLayout) rootView, userPetMainTipDialogTitle,
          userPetMainTipDialogValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
