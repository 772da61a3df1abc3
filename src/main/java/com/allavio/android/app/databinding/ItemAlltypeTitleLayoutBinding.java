/*
 * Implements ViewBinding for a layout whose root is a LinearLayout, and getRoot returns that
 * stored root with its specific type.
 */
package com.allavio.android.app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 所有分类的标题根布局
 *
 */
public final class ItemAlltypeTitleLayoutBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
