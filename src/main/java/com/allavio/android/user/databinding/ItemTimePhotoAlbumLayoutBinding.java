/*
 * Inflates or wraps the album-entry layout and gives callers typed references to its nine named
 * child views and its LinearLayout root. Both inflate overloads end in bind, so every instance
 * comes out of the same lookup. bind can also be called alone on a view that was inflated
 * elsewhere. References are resolved once and kept in final fields, so a binding points at the
 * same views for its whole life.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.view.ZLGridRecyclerView;
import com.allavio.android.app.base.view.ZLTagIconView;
import com.allavio.android.app.base.widget.CustomRoundAngleImageView;
import com.allavio.android.user.R;

public final class ItemTimePhotoAlbumLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ZLTagIconView iconsView;

  @NonNull
  public final CustomRoundAngleImageView imageView;

  @NonNull
  public final ZLGridRecyclerView photoList;

  @NonNull
  public final TextView photoTip;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View topLine;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found and is non-null.
   */
  private ItemTimePhotoAlbumLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull TextView dateText, @NonNull ZLTagIconView iconsView,
      @NonNull CustomRoundAngleImageView imageView, @NonNull ZLGridRecyclerView photoList,
      @NonNull TextView photoTip, @NonNull ImageView shareIcon, @NonNull TextView textView,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.dateText = dateText;
    this.iconsView = iconsView;
    this.imageView = imageView;
    this.photoList = photoList;
    this.photoTip = photoTip;
    this.shareIcon = shareIcon;
    this.textView = textView;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimePhotoAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimePhotoAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left false so the call returns the inflated root and not the parent.
    View root = inflater.inflate(R.layout.item_time_photo_album_layout, parent, false);
    // When true, parent must be non-null because addView is called on it directly. The
    // one-argument overload passes null safely only because it also passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimePhotoAlbumLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor, with id still
    // holding the id that failed. For example, if dateText is absent the block exits after the
    // second lookup and the other seven are never tried.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.iconsView;
      ZLTagIconView iconsView = ViewBindings.findChildViewById(rootView, id);
      if (iconsView == null) {
        break missingId;
      }

      id = R.id.imageView;
      CustomRoundAngleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.photoList;
      ZLGridRecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.photoTip;
      TextView photoTip = ViewBindings.findChildViewById(rootView, id);
      if (photoTip == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemTimePhotoAlbumLayoutBinding((LinearLayout) rootView, bottomLine, dateText,
          iconsView, imageView, photoList, photoTip, shareIcon, textView, topLine);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
