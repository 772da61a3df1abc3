/*
 * Binds the template_main_index_246 layout, a LinearLayout root with one required menu container
 * as its child. With only a single lookup, bind needs no labeled block: it throws at once if
 * mLlMenu is absent. Otherwise it returns the root under two names.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;

public final class TemplateMainIndex246Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mLlMenu;

  /**
   * This is the same object as rootView, filled by casting the root.
   */
  @NonNull
  public final LinearLayout mLlRoot;

  private TemplateMainIndex246Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout mLlMenu,
      @NonNull LinearLayout mLlRoot) {
    this.rootView = rootView;
    this.mLlMenu = mLlMenu;
    this.mLlRoot = mLlRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex246Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex246Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the branch below does it, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.template_main_index_246, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex246Binding bind(@NonNull View rootView) {
    int id = R.id.mLlMenu;
    LinearLayout mLlMenu = ViewBindings.findChildViewById(rootView, id);
    if (mLlMenu == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a missing menu is reported before a wrong root type
    // would raise ClassCastException.
    LinearLayout mLlRoot = (LinearLayout) rootView;

    return new TemplateMainIndex246Binding((LinearLayout) rootView, mLlMenu, mLlRoot);
  }
}
