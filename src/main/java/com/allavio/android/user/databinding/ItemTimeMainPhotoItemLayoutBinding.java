/*
 * Binds the single CustomRoundAngleImageView of the item_time_main_photo_item_layout layout, whose
 * root is a FrameLayout. inflate builds the tree and passes its root to bind, which requires the
 * imageView id beneath the root.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.widget.CustomRoundAngleImageView;
import com.allavio.android.user.R;

public final class ItemTimeMainPhotoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomRoundAngleImageView imageView;

  private ItemTimeMainPhotoItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CustomRoundAngleImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeMainPhotoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeMainPhotoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_time_main_photo_item_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeMainPhotoItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With only one lookup, any missing-view exception from bind names imageView.
    missingId: {
      id = R.id.imageView;
      // The result is assigned as CustomRoundAngleImageView, so a view of another type under this
      // id throws ClassCastException instead of the missing-view error.
      CustomRoundAngleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only once the child is found.
      return new ItemTimeMainPhotoItemLayoutBinding((FrameLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
