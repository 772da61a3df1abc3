/*
 * Inflates or wraps the photo-list item layout and exposes its FrameLayout root, an ImageView and
 * a TextView held as ivCheck. Both inflate overloads end in bind, which fails on the first child
 * it cannot find.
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

public final class ItemTimePhotoListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView ivCheck;

  private ItemTimePhotoListItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView ivCheck) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivCheck = ivCheck;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimePhotoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimePhotoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching stays false, so the inflated root itself
    // is what bind receives.
    View root = inflater.inflate(R.layout.item_time_photo_list_item, parent, false);
    // A true flag with a null parent fails at addView, so only callers that have a container
    // should pass true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimePhotoListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Tried only after imageView was found. The resource id is iv_check, while the field is
      // named ivCheck.
      id = R.id.iv_check;
      TextView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a FrameLayout.
      return new ItemTimePhotoListItemBinding((FrameLayout) rootView, imageView, ivCheck);
    }
    // Resolves the numeric id to a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
