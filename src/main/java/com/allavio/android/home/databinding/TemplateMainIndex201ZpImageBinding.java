/*
 * Binds template_main_index_201_zp_image, a layout made of a single AppCompatImageView root; bind
 * null-checks and casts the root, so image and getRoot return the same view.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.allavio.android.home.R;

public final class TemplateMainIndex201ZpImageBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * Alias of rootView, not a child view.
   */
  @NonNull
  public final AppCompatImageView image;

  private TemplateMainIndex201ZpImageBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex201ZpImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex201ZpImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attachToParent true then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.template_main_index_201_zp_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex201ZpImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatImageView throws ClassCastException here.
    AppCompatImageView image = (AppCompatImageView) rootView;

    return new TemplateMainIndex201ZpImageBinding((AppCompatImageView) rootView, image);
  }
}
