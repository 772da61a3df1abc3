/*
 * Binds the template_main_index_252 layout, a LinearLayout root with a sliding bar and a grid
 * recycler view, to typed fields. inflate builds the tree and passes it to bind. bind checks
 * barView and then gridView, and throws a NullPointerException naming the first missing one.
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

import com.allavio.android.app.base.view.RecyclerViewSlidingBar;
import com.allavio.android.app.base.view.ZLGridRecyclerView;
import com.allavio.android.home.R;

public final class TemplateMainIndex252Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerViewSlidingBar barView;

  @NonNull
  public final ZLGridRecyclerView gridView;

  /**
   * This is the same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final LinearLayout llTemplateMain;

  private TemplateMainIndex252Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerViewSlidingBar barView, @NonNull ZLGridRecyclerView gridView,
      @NonNull LinearLayout llTemplateMain) {
    this.rootView = rootView;
    this.barView = barView;
    this.gridView = gridView;
    this.llTemplateMain = llTemplateMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex252Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex252Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. When attachToParent is true, the branch
    // below adds the root, and a null parent then throws.
    View root = inflater.inflate(R.layout.template_main_index_252, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex252Binding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the child that was not found.
    int id;
    missingId: {
      id = R.id.barView;
      RecyclerViewSlidingBar barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.gridView;
      ZLGridRecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, so a wrong root type fails here with
      // ClassCastException.
      LinearLayout llTemplateMain = (LinearLayout) rootView;

      return new TemplateMainIndex252Binding((LinearLayout) rootView, barView, gridView,
          llTemplateMain);
    }
    // If both children are absent, only barView is named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
