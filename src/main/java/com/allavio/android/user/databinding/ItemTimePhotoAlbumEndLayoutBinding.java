/*
 * Binds the views of the item_time_photo_album_end_layout layout, a FrameLayout root holding
 * bottomLine and imageView, to typed fields. inflate builds the tree and passes its root to bind,
 * which requires both ids and reports the first one not found.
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

import com.allavio.android.user.R;

public final class ItemTimePhotoAlbumEndLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView imageView;

  private ItemTimePhotoAlbumEndLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomLine, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimePhotoAlbumEndLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimePhotoAlbumEndLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the view handed to bind is the layout root.
    View root = inflater.inflate(R.layout.item_time_photo_album_end_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimePhotoAlbumEndLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break keeps id at the failed lookup for the message after the block.
    missingId: {
      // bottomLine is checked before imageView, so it is the one named when both are absent.
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after both children are found.
      return new ItemTimePhotoAlbumEndLayoutBinding((FrameLayout) rootView, bottomLine, imageView);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
