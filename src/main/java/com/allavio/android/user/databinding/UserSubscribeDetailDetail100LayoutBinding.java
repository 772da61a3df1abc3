/*
 * Binds a layout whose root is a FrameLayout holding one required TextView. Either inflate
 * overload builds the view tree and passes it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks up the TextView by id and keeps it, with the root, in an instance
 * whose fields never change. A missing TextView ends in a NullPointerException that names its id,
 * and a root that is not a FrameLayout fails the cast in bind.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;

public final class UserSubscribeDetailDetail100LayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView subscribeDetailDetail100Title;

  private UserSubscribeDetailDetail100LayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView subscribeDetailDetail100Title) {
    this.rootView = rootView;
    this.subscribeDetailDetail100Title = subscribeDetailDetail100Title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubscribeDetailDetail100LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubscribeDetailDetail100LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, but a non-null parent still lets
    // it resolve the root's layout attributes. Attaching happens in the next step, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.user_subscribe_detail_detail_100_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubscribeDetailDetail100LayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.subscribe_detail_detail_100_title;
      TextView subscribeDetailDetail100Title = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDetailDetail100Title == null) {
        break missingId;
      }

      return new UserSubscribeDetailDetail100LayoutBinding((FrameLayout) rootView,
          subscribeDetailDetail100Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
