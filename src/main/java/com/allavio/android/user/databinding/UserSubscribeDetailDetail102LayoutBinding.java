/*
 * Binds a layout whose root is a FrameLayout holding one required child view of no particular
 * widget type. Inflation and binding run in the same order as the other bindings here: inflate
 * builds the tree and bind finds the child by id. bind then wraps the child and the root in an
 * instance that never changes, or throws a NullPointerException naming the missing id.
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

public final class UserSubscribeDetailDetail102LayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View subscribeDetailDetail102Line;

  private UserSubscribeDetailDetail102LayoutBinding(@NonNull FrameLayout rootView,
      @NonNull View subscribeDetailDetail102Line) {
    this.rootView = rootView;
    this.subscribeDetailDetail102Line = subscribeDetailDetail102Line;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubscribeDetailDetail102LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout attributes against,
    // and the result is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubscribeDetailDetail102LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_subscribe_detail_detail_102_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubscribeDetailDetail102LayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.subscribe_detail_detail_102_line;
      // The field is typed as plain View, so any kind of view that carries this id is accepted
      // without a narrowing cast.
      View subscribeDetailDetail102Line = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDetailDetail102Line == null) {
        break missingId;
      }

      return new UserSubscribeDetailDetail102LayoutBinding((FrameLayout) rootView,
          subscribeDetailDetail102Line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
