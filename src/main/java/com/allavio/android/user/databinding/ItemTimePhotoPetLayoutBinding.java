/*
 * Inflates or wraps the pet header layout and exposes one ImageView plus the LinearLayout root.
 * The root is exposed twice, as getRoot() and as headLayout. Both inflate overloads end in bind,
 * which fails only if headImage cannot be found.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;

public final class ItemTimePhotoPetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final LinearLayout headLayout;

  private ItemTimePhotoPetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headImage, @NonNull LinearLayout headLayout) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.headLayout = headLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimePhotoPetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimePhotoPetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent's layout params but without attaching, so bind receives the new
    // root.
    View root = inflater.inflate(R.layout.item_time_photo_pet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimePhotoPetLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The only lookup in this binding. If it fails, the error below names headImage.
      id = R.id.headImage;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      // headLayout is the root itself, so it is taken by casting instead of by a child lookup. As
      // a result, headLayout and getRoot() return the same object.
      LinearLayout headLayout = (LinearLayout) rootView;

      // The root is cast a second time here. Both casts throw ClassCastException if it is not a
      // LinearLayout.
      return new ItemTimePhotoPetLayoutBinding((LinearLayout) rootView, headImage, headLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
