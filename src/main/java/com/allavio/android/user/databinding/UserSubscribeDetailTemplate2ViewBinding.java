/*
 * Binds the user_subscribe_detail_template_2_view layout, whose root is itself a
 * SubscribeDetailTemplate2View, so no child lookups are needed. inflate creates that root
 * detached, optionally adds it to a parent, and bind casts it and stores it.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allavio.android.user.R;
import com.allavio.android.user.widget.subscribe.SubscribeDetailTemplate2View;

public final class UserSubscribeDetailTemplate2ViewBinding implements ViewBinding {
  @NonNull
  private final SubscribeDetailTemplate2View rootView;

  /**
   * Same object as rootView: bind stores the one cast root in both fields.
   */
  @NonNull
  public final SubscribeDetailTemplate2View userSubscribeDetailTemplate2PlanView;

  private UserSubscribeDetailTemplate2ViewBinding(@NonNull SubscribeDetailTemplate2View rootView,
      @NonNull SubscribeDetailTemplate2View userSubscribeDetailTemplate2PlanView) {
    this.rootView = rootView;
    this.userSubscribeDetailTemplate2PlanView = userSubscribeDetailTemplate2PlanView;
  }

  @Override
  @NonNull
  public SubscribeDetailTemplate2View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubscribeDetailTemplate2ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubscribeDetailTemplate2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the root itself; a given parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.user_subscribe_detail_template_2_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubscribeDetailTemplate2ViewBinding bind(@NonNull View rootView) {
    // A null rootView is caught here explicitly, while a view of any other class fails the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SubscribeDetailTemplate2View userSubscribeDetailTemplate2PlanView = (SubscribeDetailTemplate2View) rootView;

    return new UserSubscribeDetailTemplate2ViewBinding((SubscribeDetailTemplate2View) rootView,
        userSubscribeDetailTemplate2PlanView);
  }
}
