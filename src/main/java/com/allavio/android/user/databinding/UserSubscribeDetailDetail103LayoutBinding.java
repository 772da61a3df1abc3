/*
 * Binds a layout whose root is a LinearLayout holding two required TextViews, a price and a title.
 * The inflate overloads create the tree, optionally add it to a parent, and hand it to bind. bind
 * looks up the price first and then the title. It returns an instance only when both exist, and
 * otherwise throws a NullPointerException naming the first id it could not find.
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

public final class UserSubscribeDetailDetail103LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subscribeDetailDetail103Price;

  @NonNull
  public final TextView subscribeDetailDetail103Title;

  private UserSubscribeDetailDetail103LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subscribeDetailDetail103Price,
      @NonNull TextView subscribeDetailDetail103Title) {
    this.rootView = rootView;
    this.subscribeDetailDetail103Price = subscribeDetailDetail103Price;
    this.subscribeDetailDetail103Title = subscribeDetailDetail103Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubscribeDetailDetail103LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubscribeDetailDetail103LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_subscribe_detail_detail_103_layout, parent, false);
    if (attachToParent) {
      // addView keeps the layout params that inflation made for this same parent, so the row takes
      // that container's kind of params.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubscribeDetailDetail103LayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // If the price is absent, the break happens with id still holding the price's id, and the
      // title is never searched for.
      id = R.id.subscribe_detail_detail_103_price;
      TextView subscribeDetailDetail103Price = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDetailDetail103Price == null) {
        break missingId;
      }

      id = R.id.subscribe_detail_detail_103_title;
      TextView subscribeDetailDetail103Title = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDetailDetail103Title == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the view passed to bind has a root
      // of another type.
      return new UserSubscribeDetailDetail103LayoutBinding((LinearLayout) rootView,
          subscribeDetailDetail103Price, subscribeDetailDetail103Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
