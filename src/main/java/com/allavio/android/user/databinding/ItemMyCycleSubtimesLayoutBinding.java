/*
 * Wraps an inflated item_my_cycle_subtimes_layout tree and exposes its FrameLayout root and three
 * required children as final fields. Both inflate methods end in bind, and bind can also be called
 * on a root that is already inflated. bind resolves each child once, so the fields never change
 * after construction.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;

public final class ItemMyCycleSubtimesLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind stores the cast root here instead of
   * searching for a child.
   */
  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final ImageView bottomImg;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private ItemMyCycleSubtimesLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull ImageView bottomImg, @NonNull ImageView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.bottomImg = bottomImg;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCycleSubtimesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCycleSubtimesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view, so bind gets the inflated root rather than parent. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_my_cycle_subtimes_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCycleSubtimesLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before missing children are checked.
      FrameLayout bgLayout = (FrameLayout) rootView;

      id = R.id.bottomImg;
      ImageView bottomImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomImg == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemMyCycleSubtimesLayoutBinding((FrameLayout) rootView, bgLayout, bottomImg, icon,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
