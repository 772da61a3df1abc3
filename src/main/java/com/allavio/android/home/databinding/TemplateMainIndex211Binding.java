/*
 * Gives typed access to the template_main_index_211 layout, a LinearLayout root wrapping one
 * GravitySnapRecyclerView. Inflation feeds bind, which resolves the recycler view by id, throws
 * with its resource name if it is absent and otherwise returns an instance holding the child and
 * the root.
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

import com.allavio.android.app.base.widget.GravitySnapRecyclerView;
import com.allavio.android.home.R;

public final class TemplateMainIndex211Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GravitySnapRecyclerView gsrvTemplate211;

  @NonNull
  public final LinearLayout llTemplate211Main;

  private TemplateMainIndex211Binding(@NonNull LinearLayout rootView,
      @NonNull GravitySnapRecyclerView gsrvTemplate211, @NonNull LinearLayout llTemplate211Main) {
    this.rootView = rootView;
    this.gsrvTemplate211 = gsrvTemplate211;
    this.llTemplate211Main = llTemplate211Main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex211Binding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root without parent layout params, and the caller must add it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex211Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach, so it returns the layout root. The parent still
    // shapes the layout params, and addView below throws when attachToParent is true with a null
    // parent.
    View root = inflater.inflate(R.layout.template_main_index_211, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex211Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.gsrv_template211;
      GravitySnapRecyclerView gsrvTemplate211 = ViewBindings.findChildViewById(rootView, id);
      if (gsrvTemplate211 == null) {
        break missingId;
      }

      // The root is stored under this name as well, and the cast rejects any root that is not a
      // LinearLayout.
      LinearLayout llTemplate211Main = (LinearLayout) rootView;

      return new TemplateMainIndex211Binding((LinearLayout) rootView, gsrvTemplate211,
          llTemplate211Main);
    }
    // id keeps the failed lookup, whose resource name ends up in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
