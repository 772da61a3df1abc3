/*
 * View binding whose root is a NestedScrollView, kept in the rootView field and returned unchanged
 * by getRoot.
 */
package com.allavio.android.app.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ActivityEpetMyEvaluateSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
