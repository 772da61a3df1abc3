/*
 * Wraps the root FrameLayout of the item_my_cycle_line_layout resource, which exposes no child
 * views; inflate and bind both yield a binding whose only use is getRoot.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allavio.android.user.R;

public final class ItemMyCycleLineLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemMyCycleLineLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCycleLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCycleLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; the parent argument only supplies its
    // layout parameters.
    View root = inflater.inflate(R.layout.item_my_cycle_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCycleLineLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null guard before the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMyCycleLineLayoutBinding((FrameLayout) rootView);
  }
}
