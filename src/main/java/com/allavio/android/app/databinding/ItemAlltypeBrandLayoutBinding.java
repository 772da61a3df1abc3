/*
 * Implements ViewBinding for a layout rooted at a LinearLayout, and getRoot returns that stored
 * LinearLayout with its specific type.
 */
package com.allavio.android.app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 所有分类品牌列表行布局
 *
 */
public final class ItemAlltypeBrandLayoutBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
