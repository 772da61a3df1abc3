/*
 * Inflates or wraps the put-photo item layout and exposes its FrameLayout root, a delete ImageView
 * and a CustomRoundAngleImageView. Both inflate overloads end in bind, which checks the two
 * children in order and reports the first one that is missing.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.widget.CustomRoundAngleImageView;
import com.allavio.android.user.R;

public final class ItemTimePhotoPutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView delIcon;

  @NonNull
  public final CustomRoundAngleImageView imageView;

  private ItemTimePhotoPutBinding(@NonNull FrameLayout rootView, @NonNull ImageView delIcon,
      @NonNull CustomRoundAngleImageView imageView) {
    this.rootView = rootView;
    this.delIcon = delIcon;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimePhotoPutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimePhotoPutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, and attaching is left false. Passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_time_photo_put, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimePhotoPutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Looked up first, so if both children are missing the error names delIcon.
      id = R.id.delIcon;
      ImageView delIcon = ViewBindings.findChildViewById(rootView, id);
      if (delIcon == null) {
        break missingId;
      }

      // The lookup's result is assigned to the CustomRoundAngleImageView type, so a view of
      // another class under this id throws ClassCastException instead of returning null.
      id = R.id.imageView;
      CustomRoundAngleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Both children were found. The root must be a FrameLayout or the cast throws.
      return new ItemTimePhotoPutBinding((FrameLayout) rootView, delIcon, imageView);
    }
    // Resolves the id that failed into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
