/*
 * Implements ViewBinding for a FrameLayout-rooted layout, and getRoot returns the FrameLayout held
 * in rootView.
 */
package com.allavio.android.app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GoodsDetielFormatLayoutBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
