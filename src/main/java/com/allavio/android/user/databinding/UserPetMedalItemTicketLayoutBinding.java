/*
 * Binds the user_pet_medal_item_ticket_layout tree, a LinearLayout root with five required
 * children kept in public final fields. Both inflate overloads route the inflated root into bind,
 * which resolves the children in a fixed order. It either builds the binding or, at the first
 * absent id, throws with that id's resource name. A binding therefore never holds a null child.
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

public final class UserPetMedalItemTicketLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userPetMedalItemTicketGet;

  @NonNull
  public final TextView userPetMedalItemTicketTip;

  @NonNull
  public final TextView userPetMedalItemTicketTitle;

  @NonNull
  public final EpetImageView userPetMedalItemTicketTitleIcon;

  @NonNull
  public final AssStyleTextView userPetMedalItemTicketValue;

  private UserPetMedalItemTicketLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userPetMedalItemTicketGet, @NonNull TextView userPetMedalItemTicketTip,
      @NonNull TextView userPetMedalItemTicketTitle,
      @NonNull EpetImageView userPetMedalItemTicketTitleIcon,
      @NonNull AssStyleTextView userPetMedalItemTicketValue) {
    this.rootView = rootView;
    this.userPetMedalItemTicketGet = userPetMedalItemTicketGet;
    this.userPetMedalItemTicketTip = userPetMedalItemTicketTip;
    this.userPetMedalItemTicketTitle = userPetMedalItemTicketTitle;
    this.userPetMedalItemTicketTitleIcon = userPetMedalItemTicketTitleIcon;
    this.userPetMedalItemTicketValue = userPetMedalItemTicketValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPetMedalItemTicketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached anywhere; the caller places getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPetMedalItemTicketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException on the next line, because
    // attaching is done by addView rather than by the inflater.
    View root = inflater.inflate(R.layout.user_pet_medal_item_ticket_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPetMedalItemTicketLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    // The return inside the block is reached only if all five lookups succeed; every break lands
    // on the error path after it.
    missingId: {
      id = R.id.user_pet_medal_item_ticket_get;
      // Lookups run in field order, so if both get and tip were absent, only get is named in the
      // exception.
      TextView userPetMedalItemTicketGet = ViewBindings.findChildViewById(rootView, id);
      if (userPetMedalItemTicketGet == null) {
        break missingId;
      }

      id = R.id.user_pet_medal_item_ticket_tip;
      TextView userPetMedalItemTicketTip = ViewBindings.findChildViewById(rootView, id);
      if (userPetMedalItemTicketTip == null) {
        break missingId;
      }

      id = R.id.user_pet_medal_item_ticket_title;
      TextView userPetMedalItemTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (userPetMedalItemTicketTitle == null) {
        break missingId;
      }

      id = R.id.user_pet_medal_item_ticket_title_icon;
      EpetImageView userPetMedalItemTicketTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (userPetMedalItemTicketTitleIcon == null) {
        break missingId;
      }

      id = R.id.user_pet_medal_item_ticket_value;
      // A view of another class under this id throws ClassCastException instead of being reported
      // as missing.
      AssStyleTextView userPetMedalItemTicketValue = ViewBindings.findChildViewById(rootView, id);
      if (userPetMedalItemTicketValue == null) {
        break missingId;
      }

      // The root cast to LinearLayout is checked only after every child was found.
      return new UserPetMedalItemTicketLayoutBinding((LinearLayout) rootView,
          userPetMedalItemTicketGet, userPetMedalItemTicketTip, userPetMedalItemTicketTitle,
          userPetMedalItemTicketTitleIcon, userPetMedalItemTicketValue);
    }
    // id still holds the value set just before the failed lookup, for example
    // R.id.user_pet_medal_item_ticket_tip when get was found but tip was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
