/*
 * Holds typed references to the two views of activity_subscribe_plan_layout, a TextView and a
 * RecyclerView, under a LinearLayout root. The inflate overloads inflate that layout and pass its
 * root to bind. bind looks up both ids and either builds the holder or throws, naming the first id
 * it did not find.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;

public final class ActivitySubscribePlanLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userSubscribePlanTitle;

  @NonNull
  public final RecyclerView userSubscribePlanView;

  private ActivitySubscribePlanLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userSubscribePlanTitle, @NonNull RecyclerView userSubscribePlanView) {
    this.rootView = rootView;
    this.userSubscribePlanTitle = userSubscribePlanTitle;
    this.userSubscribePlanView = userSubscribePlanView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribePlanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribePlanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so bind always gets
    // the layout root; parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.activity_subscribe_plan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribePlanLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is checked first, so if both views are absent the error names
      // user_subscribe_plan_title only.
      id = R.id.user_subscribe_plan_title;
      TextView userSubscribePlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribePlanTitle == null) {
        break missingId;
      }

      id = R.id.user_subscribe_plan_view;
      RecyclerView userSubscribePlanView = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribePlanView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout, or it throws
      // ClassCastException.
      return new ActivitySubscribePlanLayoutBinding((LinearLayout) rootView, userSubscribePlanTitle,
          userSubscribePlanView);
    }
    // id still holds the id whose lookup returned null, since each is assigned just before its
    // lookup and the block is left at that point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
