/*
 * Wraps the user_subscribe_detail_template_10 layout, a LinearLayout root holding one
 * RecyclerView. inflate creates the layout and hands its root to bind, which finds the list by id
 * or throws naming the missing id.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;

public final class UserSubscribeDetailTemplate10Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView userSubscribeDetailTemplate10List;

  private UserSubscribeDetailTemplate10Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView userSubscribeDetailTemplate10List) {
    this.rootView = rootView;
    this.userSubscribeDetailTemplate10List = userSubscribeDetailTemplate10List;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubscribeDetailTemplate10Binding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload inflates with no container, so the root is neither attached nor
    // given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubscribeDetailTemplate10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so bind gets the layout's own root; with
    // attachToParent true, a null parent throws.
    View root = inflater.inflate(R.layout.user_subscribe_detail_template_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubscribeDetailTemplate10Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Only one lookup can fail here, so on the error path id is always the list id.
    missingId: {
      id = R.id.user_subscribe_detail_template_10_list;
      RecyclerView userSubscribeDetailTemplate10List = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplate10List == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new UserSubscribeDetailTemplate10Binding((LinearLayout) rootView,
          userSubscribeDetailTemplate10List);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
