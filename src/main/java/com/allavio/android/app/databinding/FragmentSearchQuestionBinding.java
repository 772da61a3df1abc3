/*
 * Implements ViewBinding for a layout whose root is a ListDrawerLayout, and getRoot returns the
 * one held in rootView.
 */
package com.allavio.android.app.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.widget.library.menus.ListDrawerLayout;

public final class FragmentSearchQuestionBinding implements ViewBinding {
  @NonNull
  private ListDrawerLayout rootView;

  @Override
  @NonNull
  public ListDrawerLayout getRoot() {
    return rootView;
  }

}
