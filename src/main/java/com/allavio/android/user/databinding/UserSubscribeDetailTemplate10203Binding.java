/*
 * Holds typed references to the five views of the user_subscribe_detail_template_10_203 layout,
 * whose root is a LinearLayout. Both inflate overloads end in bind, and bind can also be called on
 * a view inflated elsewhere. bind looks up each child by id in a fixed order and either returns a
 * holder whose fields are all non-null or throws, so callers never get a half-filled binding.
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

public final class UserSubscribeDetailTemplate10203Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View userScribeDetailTemplate10203Ball;

  @NonNull
  public final TextView userScribeDetailTemplate10203Left;

  @NonNull
  public final View userScribeDetailTemplate10203LineBottom;

  @NonNull
  public final View userScribeDetailTemplate10203LineTop;

  @NonNull
  public final TextView userScribeDetailTemplate10203Right;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private UserSubscribeDetailTemplate10203Binding(@NonNull LinearLayout rootView,
      @NonNull View userScribeDetailTemplate10203Ball,
      @NonNull TextView userScribeDetailTemplate10203Left,
      @NonNull View userScribeDetailTemplate10203LineBottom,
      @NonNull View userScribeDetailTemplate10203LineTop,
      @NonNull TextView userScribeDetailTemplate10203Right) {
    this.rootView = rootView;
    this.userScribeDetailTemplate10203Ball = userScribeDetailTemplate10203Ball;
    this.userScribeDetailTemplate10203Left = userScribeDetailTemplate10203Left;
    this.userScribeDetailTemplate10203LineBottom = userScribeDetailTemplate10203LineBottom;
    this.userScribeDetailTemplate10203LineTop = userScribeDetailTemplate10203LineTop;
    this.userScribeDetailTemplate10203Right = userScribeDetailTemplate10203Right;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubscribeDetailTemplate10203Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubscribeDetailTemplate10203Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attaching
    // happens by hand below so bind always receives the layout's own root, not the parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.user_subscribe_detail_template_10_203, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubscribeDetailTemplate10203Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed lookup breaks out of this block past the constructor, with id still holding the
    // id that failed; if the ball view is found but the left text is not, id is the left id when
    // the message is built.
    missingId: {
      id = R.id.user_scribe_detail_template_10_203_ball;
      View userScribeDetailTemplate10203Ball = ViewBindings.findChildViewById(rootView, id);
      if (userScribeDetailTemplate10203Ball == null) {
        break missingId;
      }

      id = R.id.user_scribe_detail_template_10_203_left;
      TextView userScribeDetailTemplate10203Left = ViewBindings.findChildViewById(rootView, id);
      if (userScribeDetailTemplate10203Left == null) {
        break missingId;
      }

      id = R.id.user_scribe_detail_template_10_203_line_bottom;
      View userScribeDetailTemplate10203LineBottom = ViewBindings.findChildViewById(rootView, id);
      if (userScribeDetailTemplate10203LineBottom == null) {
        break missingId;
      }

      id = R.id.user_scribe_detail_template_10_203_line_top;
      View userScribeDetailTemplate10203LineTop = ViewBindings.findChildViewById(rootView, id);
      if (userScribeDetailTemplate10203LineTop == null) {
        break missingId;
      }

      id = R.id.user_scribe_detail_template_10_203_right;
      TextView userScribeDetailTemplate10203Right = ViewBindings.findChildViewById(rootView, id);
      if (userScribeDetailTemplate10203Right == null) {
        break missingId;
      }

      // The cast expects the bound view to be the LinearLayout root; any other root type throws
      // ClassCastException.
      return new UserSubscribeDetailTemplate10203Binding((LinearLayout) rootView,
          userScribeDetailTemplate10203Ball, userScribeDetailTemplate10203Left,
          userScribeDetailTemplate10203LineBottom, userScribeDetailTemplate10203LineTop,
          userScribeDetailTemplate10203Right);
    }
    // getResourceName turns the integer id into its full resource name, so the message names the
    // view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
