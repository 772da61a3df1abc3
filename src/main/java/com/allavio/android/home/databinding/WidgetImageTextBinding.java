/*
 * Binds an image-and-text layout rooted at a LinearLayout, giving typed access to its image and
 * text views. The inflate overloads build the tree and pass its root to bind. bind finds both
 * children and wraps them, or throws with the resource name of the id it could not find.
 */
package com.allavio.android.home.databinding;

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

import com.allavio.android.home.R;

public final class WidgetImageTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvImage;

  @NonNull
  public final TextView mIvText;

  private WidgetImageTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIvImage,
      @NonNull TextView mIvText) {
    this.rootView = rootView;
    this.mIvImage = mIvImage;
    this.mIvText = mIvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so adding the view follows the caller's flag alone; parent
    // still shapes the layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetImageTextBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.mIvImage;
      ImageView mIvImage = ViewBindings.findChildViewById(rootView, id);
      if (mIvImage == null) {
        break missingId;
      }

      id = R.id.mIvText;
      TextView mIvText = ViewBindings.findChildViewById(rootView, id);
      if (mIvText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, matching getRoot's return type.
      return new WidgetImageTextBinding((LinearLayout) rootView, mIvImage, mIvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
