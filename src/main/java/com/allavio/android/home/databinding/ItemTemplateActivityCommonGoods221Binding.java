/*
 * Wraps the item_template_activity_common_goods_221 layout, whose root is itself the only bound
 * view, an ImageView; bind casts that root, so itemIvActivityCommonGoods and getRoot return the
 * same object.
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

public final class ItemTemplateActivityCommonGoods221Binding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView itemIvActivityCommonGoods;

  private ItemTemplateActivityCommonGoods221Binding(@NonNull ImageView rootView,
      @NonNull ImageView itemIvActivityCommonGoods) {
    this.rootView = rootView;
    this.itemIvActivityCommonGoods = itemIvActivityCommonGoods;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateActivityCommonGoods221Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateActivityCommonGoods221Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attachToParent true then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_template_activity_common_goods_221, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateActivityCommonGoods221Binding bind(@NonNull View rootView) {
    // The check is explicit because this bind does no child lookups that would otherwise fail on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView itemIvActivityCommonGoods = (ImageView) rootView;

    return new ItemTemplateActivityCommonGoods221Binding((ImageView) rootView,
        itemIvActivityCommonGoods);
  }
}
