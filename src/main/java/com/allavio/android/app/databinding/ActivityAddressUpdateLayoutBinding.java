/*
 * View binding whose getRoot returns the stored rootView field, a ScrollView at the layout's top.
 */
package com.allavio.android.app.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityAddressUpdateLayoutBinding implements ViewBinding {
  @NonNull
  private ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
