/*
 * Binds the activity_gravitysnap layout, whose LinearLayout root must contain one
 * GravitySnapRecyclerView with the id list.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.widget.GravitySnapRecyclerView;
import com.allavio.android.home.R;

public final class ActivityGravitysnapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GravitySnapRecyclerView list;

  private ActivityGravitysnapBinding(@NonNull LinearLayout rootView,
      @NonNull GravitySnapRecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGravitysnapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGravitysnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the root itself; when attachToParent is true, the view is then
    // added by hand, so parent must be non-null.
    View root = inflater.inflate(R.layout.activity_gravitysnap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGravitysnapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    missingId: {
      id = R.id.list;
      GravitySnapRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      // A missing list child skips construction and falls through to the exception naming
      // R.id.list.
      if (list == null) {
        break missingId;
      }

      // The root view must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new ActivityGravitysnapBinding((LinearLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
