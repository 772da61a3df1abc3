/*
 * Binds the index_widget_item_avatar layout, whose root is itself a single ImageView, so the
 * binding holds just that view. The inflate overloads inflate the layout and pass it to bind,
 * which also wraps an existing view.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allavio.android.home.R;

import java.util.Objects;

/**
 * The class generated to do view binding of layout {@code index_widget_item_avatar}
 * Usage: {@code IndexWidgetItemAvatarBinding.inflate(LayoutInflater)}
 */
public final class IndexWidgetItemAvatarBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private IndexWidgetItemAvatarBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexWidgetItemAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexWidgetItemAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the ImageView root itself instead of the parent.
    View root = inflater.inflate(R.layout.index_widget_item_avatar, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexWidgetItemAvatarBinding bind(@NonNull View rootView) {
    // Nothing is looked up by ID; only a null rootView is rejected, with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The cast requires the root to be an ImageView or throws ClassCastException.
    return new IndexWidgetItemAvatarBinding((ImageView) rootView);
  }
}
