/*
 * Binds a layout whose root is a LinearLayout holding three required TextViews for price,
 * sub-title and title. The inflate overloads inflate the tree and pass it to bind. bind looks up
 * the three views in a fixed order and builds an instance only when all of them exist. The first
 * view it cannot find stops the lookups and becomes the id named in a NullPointerException.
 * Callers then read the views through the public final fields and get the root through getRoot.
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

public final class UserSubscribeDetailDetail101LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subscribeDetailDetail101Price;

  @NonNull
  public final TextView subscribeDetailDetail101SubTitle;

  @NonNull
  public final TextView subscribeDetailDetail101Title;

  private UserSubscribeDetailDetail101LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subscribeDetailDetail101Price,
      @NonNull TextView subscribeDetailDetail101SubTitle,
      @NonNull TextView subscribeDetailDetail101Title) {
    this.rootView = rootView;
    this.subscribeDetailDetail101Price = subscribeDetailDetail101Price;
    this.subscribeDetailDetail101SubTitle = subscribeDetailDetail101SubTitle;
    this.subscribeDetailDetail101Title = subscribeDetailDetail101Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubscribeDetailDetail101LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the result is not attached to anything, and the root's layout attributes
    // are not resolved against a container; the caller must add the returned root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubscribeDetailDetail101LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_subscribe_detail_detail_101_layout, parent, false);
    if (attachToParent) {
      // addView keeps the layout params that the inflater made for this same parent in the step
      // above.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubscribeDetailDetail101LayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Example: the price is found but the sub-title is not. id still holds the sub-title's id at
    // the break, so the message names the sub-title and the title lookup never runs.
    missingId: {
      id = R.id.subscribe_detail_detail_101_price;
      TextView subscribeDetailDetail101Price = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDetailDetail101Price == null) {
        break missingId;
      }

      id = R.id.subscribe_detail_detail_101_sub_title;
      TextView subscribeDetailDetail101SubTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDetailDetail101SubTitle == null) {
        break missingId;
      }

      id = R.id.subscribe_detail_detail_101_title;
      TextView subscribeDetailDetail101Title = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDetailDetail101Title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a LinearLayout.
      return new UserSubscribeDetailDetail101LayoutBinding((LinearLayout) rootView,
          subscribeDetailDetail101Price, subscribeDetailDetail101SubTitle,
          subscribeDetailDetail101Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
