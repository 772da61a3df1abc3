/*
 * Binds a layout whose root is a LinearLayout holding a left and a right TextView, both required.
 * The inflate overloads build the tree, attach it to a parent only on request, and pass it to
 * bind. bind resolves the left view first and then the right one. It returns an instance with both
 * views and the root, or throws a NullPointerException naming the first id missing.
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

public final class UserSubscribeDetailTemplate10202Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userScribeDetailTemplate10202Left;

  @NonNull
  public final TextView userScribeDetailTemplate10202Right;

  private UserSubscribeDetailTemplate10202Binding(@NonNull LinearLayout rootView,
      @NonNull TextView userScribeDetailTemplate10202Left,
      @NonNull TextView userScribeDetailTemplate10202Right) {
    this.rootView = rootView;
    this.userScribeDetailTemplate10202Left = userScribeDetailTemplate10202Left;
    this.userScribeDetailTemplate10202Right = userScribeDetailTemplate10202Right;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubscribeDetailTemplate10202Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any container, and
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubscribeDetailTemplate10202Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used here only to create the root's layout params; the actual attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.user_subscribe_detail_template_10_202, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubscribeDetailTemplate10202Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // If the left view is missing, id still holds the left view's id at the break, so the
      // message names it and the right view is never looked up.
      id = R.id.user_scribe_detail_template_10_202_left;
      TextView userScribeDetailTemplate10202Left = ViewBindings.findChildViewById(rootView, id);
      if (userScribeDetailTemplate10202Left == null) {
        break missingId;
      }

      id = R.id.user_scribe_detail_template_10_202_right;
      TextView userScribeDetailTemplate10202Right = ViewBindings.findChildViewById(rootView, id);
      if (userScribeDetailTemplate10202Right == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new UserSubscribeDetailTemplate10202Binding((LinearLayout) rootView,
          userScribeDetailTemplate10202Left, userScribeDetailTemplate10202Right);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
