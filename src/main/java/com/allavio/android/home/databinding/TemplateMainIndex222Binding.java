/*
 * Holds typed references to a FrameLayout root and the RecyclerView inside it, so callers need no
 * id lookups of their own. The one-argument inflate inflates with no parent and no attachment. The
 * three-argument inflate can add the new root to a given parent before binding. Every path ends in
 * bind, which either returns a complete holder or throws.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;

public final class TemplateMainIndex222Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is not a separate child. It points to the same FrameLayout as rootView, because bind
   * reuses the cast root for it.
   */
  @NonNull
  public final FrameLayout flTemplate222main;

  @NonNull
  public final RecyclerView indexRvRelatedNavigationBar;

  private TemplateMainIndex222Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTemplate222main,
      @NonNull RecyclerView indexRvRelatedNavigationBar) {
    this.rootView = rootView;
    this.flTemplate222main = flTemplate222main;
    this.indexRvRelatedNavigationBar = indexRvRelatedNavigationBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex222Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex222Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the inflater only reads layout params from parent. The
    // tree is attached afterwards by addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.template_main_index_222, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex222Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      FrameLayout flTemplate222main = (FrameLayout) rootView;

      id = R.id.index_rv_related_navigation_bar;
      // If this id is absent, the lookup returns null and the break carries the id to the
      // exception. The exception message then names this id.
      RecyclerView indexRvRelatedNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (indexRvRelatedNavigationBar == null) {
        break missingId;
      }

      return new TemplateMainIndex222Binding((FrameLayout) rootView, flTemplate222main,
          indexRvRelatedNavigationBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
