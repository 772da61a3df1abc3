/*
 * Binds a layout whose root is a LinearLayout holding one required TextView. inflate either leaves
 * the new tree detached or adds it to a given parent, and in both cases it finishes in bind. bind
 * finds the TextView by id and stores it next to the root. When the TextView is missing, bind
 * throws a NullPointerException carrying its resource name.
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

public final class UserSubscribeDetailTemplate10201Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userScribeDetailTemplate10201Title;

  private UserSubscribeDetailTemplate10201Binding(@NonNull LinearLayout rootView,
      @NonNull TextView userScribeDetailTemplate10201Title) {
    this.rootView = rootView;
    this.userScribeDetailTemplate10201Title = userScribeDetailTemplate10201Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubscribeDetailTemplate10201Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubscribeDetailTemplate10201Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and then calling addView yields the same layout params as
    // inflating with attachment on, but keeps the new root as the value returned.
    View root = inflater.inflate(R.layout.user_subscribe_detail_template_10_201, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubscribeDetailTemplate10201Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The field and id names spell "Scribe", not "Subscribe"; code that uses this binding must
      // use them as written.
      id = R.id.user_scribe_detail_template_10_201_title;
      TextView userScribeDetailTemplate10201Title = ViewBindings.findChildViewById(rootView, id);
      if (userScribeDetailTemplate10201Title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree passed to bind has a root other than a
      // LinearLayout.
      return new UserSubscribeDetailTemplate10201Binding((LinearLayout) rootView,
          userScribeDetailTemplate10201Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
