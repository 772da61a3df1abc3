/*
 * Binds the index_item_related_head_template_221 layout, which exposes no child views, so the
 * binding holds only its FrameLayout root. The inflate overloads inflate the layout and call bind,
 * and bind can also wrap a view inflated elsewhere.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allavio.android.home.R;

import java.util.Objects;

/**
 * The class generated to do view binding of layout {@code index_item_related_head_template_221}
 * Usage: {@code IndexItemRelatedHeadTemplate221Binding.inflate(LayoutInflater)}
 */
public final class IndexItemRelatedHeadTemplate221Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private IndexItemRelatedHeadTemplate221Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexItemRelatedHeadTemplate221Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexItemRelatedHeadTemplate221Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the root itself; parent, if given, sets its layout params.
    View root = inflater.inflate(R.layout.index_item_related_head_template_221, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexItemRelatedHeadTemplate221Binding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-ID path; a null rootView throws
    // NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a FrameLayout throws ClassCastException.
    return new IndexItemRelatedHeadTemplate221Binding((FrameLayout) rootView);
  }
}
