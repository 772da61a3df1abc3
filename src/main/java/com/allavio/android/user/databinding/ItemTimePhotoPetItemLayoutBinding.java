/*
 * Inflates or wraps a layout whose only referenced view is its FrameLayout root. bind looks up no
 * children, so any FrameLayout is accepted as long as it is non-null.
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

public final class ItemTimePhotoPetItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemTimePhotoPetItemLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimePhotoPetItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimePhotoPetItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so that the root, and not the parent, is handed to bind.
    View root = inflater.inflate(R.layout.item_time_photo_pet_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimePhotoPetItemLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure reported here, thrown with the
    // parameter's name as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new ItemTimePhotoPetItemLayoutBinding((FrameLayout) rootView);
  }
}
