/*
 * Binds the template_main_index_259 layout, which needs only one child, contentLayout, below its
 * FrameLayout root. inflate builds the tree and passes the root to bind. bind looks up that child,
 * throws if it is absent, and otherwise returns a binding holding it with the root.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;

public final class TemplateMainIndex259Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  /**
   * The root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout mFlRoot;

  private TemplateMainIndex259Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat contentLayout, @NonNull FrameLayout mFlRoot) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.mFlRoot = mFlRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex259Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex259Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.template_main_index_259, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex259Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left only when contentLayout is not found, so id then always holds
    // R.id.contentLayout.
    missingId: {
      id = R.id.contentLayout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Cast without a check; a root that is not a FrameLayout throws ClassCastException.
      FrameLayout mFlRoot = (FrameLayout) rootView;

      return new TemplateMainIndex259Binding((FrameLayout) rootView, contentLayout, mFlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
