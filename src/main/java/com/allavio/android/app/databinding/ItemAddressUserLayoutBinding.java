/*
 * Implements ViewBinding for a layout rooted at a RelativeLayout, and getRoot returns that stored
 * RelativeLayout with its specific type.
 */
package com.allavio.android.app.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 地址列表，用户信息元素
 *
 */
public final class ItemAddressUserLayoutBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
