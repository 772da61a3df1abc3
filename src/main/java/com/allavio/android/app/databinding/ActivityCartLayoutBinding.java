/*
 * View binding rooted in the app's StatusBarHeightView, which getRoot returns directly from the
 * private rootView field.
 */
package com.allavio.android.app.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allavio.andrpid.app.statusbar.StatusBarHeightView;

public final class ActivityCartLayoutBinding implements ViewBinding {
  @NonNull
  private StatusBarHeightView rootView;

  @Override
  @NonNull
  public StatusBarHeightView getRoot() {
    return rootView;
  }
}
