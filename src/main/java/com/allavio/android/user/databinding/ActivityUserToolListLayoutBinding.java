/*
 * Binds the activity_user_tool_list_layout tree to typed fields for its LinearLayout root, a
 * FrameLayout and a MyRecyclerView. inflate builds the tree and hands the root to bind, which
 * returns a binding only when both child views are found and throws otherwise. The constructor is
 * private, so bind is the only way to get an instance.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;
import com.widget.library.recyclerview.MyRecyclerView;

public final class ActivityUserToolListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSubscribeListBack;

  @NonNull
  public final MyRecyclerView recyclerView;

  private ActivityUserToolListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSubscribeListBack, @NonNull MyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.flSubscribeListBack = flSubscribeListBack;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserToolListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserToolListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only supplies layout params; attaching is
    // left to addView, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_tool_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserToolListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With fl_subscribe_list_back missing, the first break fires with id set to it and the
    // recyclerView lookup is skipped.
    missingId: {
      id = R.id.fl_subscribe_list_back;
      FrameLayout flSubscribeListBack = ViewBindings.findChildViewById(rootView, id);
      if (flSubscribeListBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityUserToolListLayoutBinding((LinearLayout) rootView, flSubscribeListBack,
          recyclerView);
    }
    // getResourceName gives the id's full resource name for the message, which reports one missing
    // view even if both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
