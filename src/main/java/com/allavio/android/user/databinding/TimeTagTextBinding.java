/*
 * Wraps the time_tag_text layout, whose root is a single TextView, in a typed binding. Both
 * inflate overloads inflate the layout and pass the root to bind, which rejects null, casts it and
 * keeps it for getRoot.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allavio.android.user.R;

import java.util.Objects;

public final class TimeTagTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TimeTagTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeTagTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeTagTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply, but attaching happens separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.time_tag_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeTagTextBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new TimeTagTextBinding((TextView) rootView);
  }
}
