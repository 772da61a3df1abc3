/*
 * Binds the item_template_214_image layout, a LinearLayout root with three ImageViews, to typed
 * final fields. inflate builds the tree and passes its root to bind. bind looks up bottom-left,
 * bottom-right and top in that order and creates the binding only when all three exist.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;

/**
 * template 214模板中子View的ViewBinding。对应布局文件item_template_214_image
 */
public final class ItemTemplate214ImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTemplate214BottomLeft;

  @NonNull
  public final ImageView ivTemplate214BottomRight;

  @NonNull
  public final ImageView ivTemplate214Top;

  /**
   * Private, so bindings are made only by bind after every child has been checked.
   */
  private ItemTemplate214ImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTemplate214BottomLeft, @NonNull ImageView ivTemplate214BottomRight,
      @NonNull ImageView ivTemplate214Top) {
    this.rootView = rootView;
    this.ivTemplate214BottomLeft = ivTemplate214BottomLeft;
    this.ivTemplate214BottomRight = ivTemplate214BottomRight;
    this.ivTemplate214Top = ivTemplate214Top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplate214ImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplate214ImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the new root. The optional addView that follows needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_template_214_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static ItemTemplate214ImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookup order decides the error. If both bottom images are missing, id is left at
    // iv_template214_bottom_left and only that id is reported.
    missingId: {
      id = R.id.iv_template214_bottom_left;
      ImageView ivTemplate214BottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplate214BottomLeft == null) {
        break missingId;
      }

      id = R.id.iv_template214_bottom_right;
      ImageView ivTemplate214BottomRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplate214BottomRight == null) {
        break missingId;
      }

      id = R.id.iv_template214_top;
      ImageView ivTemplate214Top = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplate214Top == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ItemTemplate214ImageBinding((LinearLayout) rootView, ivTemplate214BottomLeft,
          ivTemplate214BottomRight, ivTemplate214Top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
