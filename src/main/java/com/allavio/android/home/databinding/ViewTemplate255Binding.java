/*
 * Binds the three ImageView children of the view_template255 layout, whose root is a
 * ConstraintLayout, to fields. Both inflate methods end in bind. bind searches for mIvImage1,
 * mIvImage2 and mIvImage3 in that order and stops at the first one not found, throwing with its
 * resource name.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;

public final class ViewTemplate255Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvImage1;

  @NonNull
  public final ImageView mIvImage2;

  @NonNull
  public final ImageView mIvImage3;

  private ViewTemplate255Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIvImage1,
      @NonNull ImageView mIvImage2, @NonNull ImageView mIvImage3) {
    this.rootView = rootView;
    this.mIvImage1 = mIvImage1;
    this.mIvImage2 = mIvImage2;
    this.mIvImage3 = mIvImage3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplate255Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTemplate255Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, while attaching is left to the check below. Passing true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_template255, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplate255Binding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Keeping the current id in id lets the code after the labelled block report which lookup
      // failed. If only mIvImage2 is missing, mIvImage1 is found, the second check breaks, and
      // mIvImage3 is never searched.
      id = R.id.mIvImage1;
      ImageView mIvImage1 = ViewBindings.findChildViewById(rootView, id);
      if (mIvImage1 == null) {
        break missingId;
      }

      id = R.id.mIvImage2;
      ImageView mIvImage2 = ViewBindings.findChildViewById(rootView, id);
      if (mIvImage2 == null) {
        break missingId;
      }

      id = R.id.mIvImage3;
      ImageView mIvImage3 = ViewBindings.findChildViewById(rootView, id);
      if (mIvImage3 == null) {
        break missingId;
      }

      // The root is cast only here, after all three images are found.
      return new ViewTemplate255Binding((ConstraintLayout) rootView, mIvImage1, mIvImage2,
          mIvImage3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
