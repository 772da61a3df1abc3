/*
 * Implements ViewBinding for a layout rooted at a SwipeToLoadLayout, and getRoot returns the
 * stored SwipeToLoadLayout with that type.
 */
package com.allavio.android.app.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public final class FragmentMainTempleteindexLayoutNewBinding implements ViewBinding {
  @NonNull
  private SwipeToLoadLayout rootView;

  @Override
  @NonNull
  public SwipeToLoadLayout getRoot() {
    return rootView;
  }

}
