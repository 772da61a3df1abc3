/*
 * Binds the user_subscribe_detail_template_3 layout: a LinearLayout root holding a plain View and
 * two SubscribeDetailGoodsListView children, once and plan. The inflate overloads build the layout
 * without attaching, add it to the parent only on request, and hand the new root to bind. bind
 * finds the three children in order and casts the root, throwing with the first missing id's
 * resource name if a lookup fails.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;
import com.allavio.android.user.widget.subscribe.SubscribeDetailGoodsListView;

public final class UserSubscribeDetailTemplate3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View userSubscribeDetailTemplate3Line;

  /**
   * Same view type as userSubscribeDetailTemplate3Plan; the two are told apart only by their ids.
   */
  @NonNull
  public final SubscribeDetailGoodsListView userSubscribeDetailTemplate3Once;

  @NonNull
  public final SubscribeDetailGoodsListView userSubscribeDetailTemplate3Plan;

  private UserSubscribeDetailTemplate3Binding(@NonNull LinearLayout rootView,
      @NonNull View userSubscribeDetailTemplate3Line,
      @NonNull SubscribeDetailGoodsListView userSubscribeDetailTemplate3Once,
      @NonNull SubscribeDetailGoodsListView userSubscribeDetailTemplate3Plan) {
    this.rootView = rootView;
    this.userSubscribeDetailTemplate3Line = userSubscribeDetailTemplate3Line;
    this.userSubscribeDetailTemplate3Once = userSubscribeDetailTemplate3Once;
    this.userSubscribeDetailTemplate3Plan = userSubscribeDetailTemplate3Plan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so no parent-derived layout params are applied and nothing is
   * attached.
   */
  @NonNull
  public static UserSubscribeDetailTemplate3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubscribeDetailTemplate3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the value passed to bind is always the inflated view,
    // never the parent.
    View root = inflater.inflate(R.layout.user_subscribe_detail_template_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubscribeDetailTemplate3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // A missing line, once or plan view breaks out here. Lookups stop at the first failure, so a
    // layout missing both once and plan reports only once.
    missingId: {
      id = R.id.user_subscribe_detail_template_3_line;
      View userSubscribeDetailTemplate3Line = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplate3Line == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_template_3_once;
      SubscribeDetailGoodsListView userSubscribeDetailTemplate3Once = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplate3Once == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_template_3_plan;
      SubscribeDetailGoodsListView userSubscribeDetailTemplate3Plan = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplate3Plan == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout and runs only after all three children were
      // found.
      return new UserSubscribeDetailTemplate3Binding((LinearLayout) rootView,
          userSubscribeDetailTemplate3Line, userSubscribeDetailTemplate3Once,
          userSubscribeDetailTemplate3Plan);
    }
    // id is the id of the lookup that returned null, resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
