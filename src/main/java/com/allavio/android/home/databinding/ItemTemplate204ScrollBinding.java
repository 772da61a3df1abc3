/*
 * Binds the item_template_204_scroll layout, whose RoundLinearLayout root holds one ImageView.
 * inflate creates the tree and calls bind, which finds the image by id and fails with its resource
 * name if it is absent.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;
import com.widget.library.roundlayout.RoundLinearLayout;

/**
 * {@link RoundLinearLayout} template-204横向模板子View的View封装类
 */
public final class ItemTemplate204ScrollBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView imageTemplate204Item;

  private ItemTemplate204ScrollBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView imageTemplate204Item) {
    this.rootView = rootView;
    this.imageTemplate204Item = imageTemplate204Item;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplate204ScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplate204ScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the new root that bind casts, not parent.
    View root = inflater.inflate(R.layout.item_template_204_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static ItemTemplate204ScrollBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // With a single lookup, any break here means image_template_204_item was not found under
      // rootView.
      id = R.id.image_template_204_item;
      ImageView imageTemplate204Item = ViewBindings.findChildViewById(rootView, id);
      if (imageTemplate204Item == null) {
        break missingId;
      }

      // The root is cast only after the image is found, so a wrong root type throws
      // ClassCastException here.
      return new ItemTemplate204ScrollBinding((RoundLinearLayout) rootView, imageTemplate204Item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
