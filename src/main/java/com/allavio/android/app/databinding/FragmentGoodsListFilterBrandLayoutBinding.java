/*
 * Implements ViewBinding for a layout whose root is a StatusBarHeightView, and getRoot returns it
 * with that type, not as a plain View.
 */
package com.allavio.android.app.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allavio.andrpid.app.statusbar.StatusBarHeightView;

/**
 * 商品列表-筛选-品牌
 *
 */
public final class FragmentGoodsListFilterBrandLayoutBinding implements ViewBinding {
  @NonNull
  private StatusBarHeightView rootView;

  @Override
  @NonNull
  public StatusBarHeightView getRoot() {
    return rootView;
  }

}
