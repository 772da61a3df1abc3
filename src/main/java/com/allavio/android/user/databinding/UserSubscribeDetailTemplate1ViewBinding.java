/*
 * Wraps the user_subscribe_detail_template_1_view layout, whose only view is a
 * SubscribeDetailHeader that is also its root. bind performs no child lookup: it casts the given
 * view and stores that one object twice, as the root and as the header field.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allavio.android.user.R;
import com.allavio.android.user.widget.subscribe.SubscribeDetailHeader;

public final class UserSubscribeDetailTemplate1ViewBinding implements ViewBinding {
  @NonNull
  private final SubscribeDetailHeader rootView;

  /**
   * Same object as rootView; kept as a named field so callers can reach the header under its own
   * name.
   */
  @NonNull
  public final SubscribeDetailHeader userSubscribeDetailTemplate1HeaderView;

  private UserSubscribeDetailTemplate1ViewBinding(@NonNull SubscribeDetailHeader rootView,
      @NonNull SubscribeDetailHeader userSubscribeDetailTemplate1HeaderView) {
    this.rootView = rootView;
    this.userSubscribeDetailTemplate1HeaderView = userSubscribeDetailTemplate1HeaderView;
  }

  @Override
  @NonNull
  public SubscribeDetailHeader getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubscribeDetailTemplate1ViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubscribeDetailTemplate1ViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by hand after inflating so bind receives the header itself; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.user_subscribe_detail_template_1_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubscribeDetailTemplate1ViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a SubscribeDetailHeader or this cast throws ClassCastException.
    SubscribeDetailHeader userSubscribeDetailTemplate1HeaderView = (SubscribeDetailHeader) rootView;

    return new UserSubscribeDetailTemplate1ViewBinding((SubscribeDetailHeader) rootView,
        userSubscribeDetailTemplate1HeaderView);
  }
}
