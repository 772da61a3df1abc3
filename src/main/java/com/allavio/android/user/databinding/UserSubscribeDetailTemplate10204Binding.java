/*
 * Holds typed references to the three text views of the user_subscribe_detail_template_10_204
 * layout under a LinearLayout root. inflate builds the layout and passes its root to bind. bind
 * resolves the children by id in declaration order and returns a fully filled holder, or throws on
 * the first one that is absent.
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

public final class UserSubscribeDetailTemplate10204Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userScribeDetailTemplate10204Left;

  @NonNull
  public final TextView userScribeDetailTemplate10204RightMoney;

  @NonNull
  public final TextView userScribeDetailTemplate10204RightNotice;

  /**
   * Only bind calls this, after confirming each view exists, so the fields are never null.
   */
  private UserSubscribeDetailTemplate10204Binding(@NonNull LinearLayout rootView,
      @NonNull TextView userScribeDetailTemplate10204Left,
      @NonNull TextView userScribeDetailTemplate10204RightMoney,
      @NonNull TextView userScribeDetailTemplate10204RightNotice) {
    this.rootView = rootView;
    this.userScribeDetailTemplate10204Left = userScribeDetailTemplate10204Left;
    this.userScribeDetailTemplate10204RightMoney = userScribeDetailTemplate10204RightMoney;
    this.userScribeDetailTemplate10204RightNotice = userScribeDetailTemplate10204RightNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubscribeDetailTemplate10204Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubscribeDetailTemplate10204Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root pointing at the
    // layout's top view. Had the inflater attached it, the call would return parent and bind would
    // search the wrong view. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_subscribe_detail_template_10_204, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubscribeDetailTemplate10204Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A break leaves id set to the lookup that failed; e.g. with the left text present but
    // right_money absent, the block exits at the second check and the exception names right_money.
    missingId: {
      id = R.id.user_scribe_detail_template_10_204_left;
      TextView userScribeDetailTemplate10204Left = ViewBindings.findChildViewById(rootView, id);
      if (userScribeDetailTemplate10204Left == null) {
        break missingId;
      }

      id = R.id.user_scribe_detail_template_10_204_right_money;
      TextView userScribeDetailTemplate10204RightMoney = ViewBindings.findChildViewById(rootView, id);
      if (userScribeDetailTemplate10204RightMoney == null) {
        break missingId;
      }

      id = R.id.user_scribe_detail_template_10_204_right_notice;
      TextView userScribeDetailTemplate10204RightNotice = ViewBindings.findChildViewById(rootView, id);
      if (userScribeDetailTemplate10204RightNotice == null) {
        break missingId;
      }

      // Casts the bound view to LinearLayout, so bind must be given the layout's root rather than
      // a child or a wrapper.
      return new UserSubscribeDetailTemplate10204Binding((LinearLayout) rootView,
          userScribeDetailTemplate10204Left, userScribeDetailTemplate10204RightMoney,
          userScribeDetailTemplate10204RightNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
