/*
 * Wraps the under_nike_tag_text_2 layout, whose root is a single TextView, in a typed binding.
 * Both inflate overloads inflate the layout and hand the root to bind, which rejects null, casts
 * it and stores it for getRoot.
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

public final class UnderNikeTagText2Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private UnderNikeTagText2Binding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UnderNikeTagText2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnderNikeTagText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so its layout params apply; attaching is done by addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.under_nike_tag_text_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnderNikeTagText2Binding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root of any class other than TextView fails this cast.
    return new UnderNikeTagText2Binding((TextView) rootView);
  }
}
