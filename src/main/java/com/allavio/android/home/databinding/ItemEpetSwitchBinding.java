/*
 * Binds the five child views of the item_epet_switch layout, under a ConstraintLayout root, to
 * typed fields so callers need no repeated lookups. Either inflate overload builds the view tree
 * and hands it to bind. bind can also be called on a view inflated elsewhere. It looks up each
 * child by id and builds the binding through the private constructor, or throws an exception
 * naming the first child it cannot find.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.view.ZLTagIconView;
import com.allavio.android.home.R;
import com.widget.library.image.circular.CirCularImage;

public final class ItemEpetSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CirCularImage headView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView selectView;

  @NonNull
  public final ImageView sexView;

  @NonNull
  public final ZLTagIconView tagIconView;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup has returned a
   * view.
   */
  private ItemEpetSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CirCularImage headView, @NonNull TextView nameView,
      @NonNull ImageView selectView, @NonNull ImageView sexView,
      @NonNull ZLTagIconView tagIconView) {
    this.rootView = rootView;
    this.headView = headView;
    this.nameView = nameView;
    this.selectView = selectView;
    this.sexView = sexView;
    this.tagIconView = tagIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpetSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpetSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent instead of
    // this layout's root and bind would search the wrong view. Attaching is done by hand below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_epet_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpetSwitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so after a break id still names the view that was not
    // found. For example, if only sexView is absent, headView through selectView succeed, id holds
    // R.id.sexView, and the message names sexView.
    missingId: {
      id = R.id.headView;
      CirCularImage headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.selectView;
      ImageView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.sexView;
      ImageView sexView = ViewBindings.findChildViewById(rootView, id);
      if (sexView == null) {
        break missingId;
      }

      id = R.id.tagIconView;
      ZLTagIconView tagIconView = ViewBindings.findChildViewById(rootView, id);
      if (tagIconView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ItemEpetSwitchBinding((ConstraintLayout) rootView, headView, nameView, selectView,
          sexView, tagIconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
