/*
 * Binds the template_main_index_215 layout, exposing its LinearLayout root and the
 * MainHorizontalListView found under it as listview. Both inflate overloads funnel into bind,
 * which performs the one required lookup. On success it stores the root in both rootView and
 * llTemplate215Main.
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
import com.allavio.android.home.widget.MainHorizontalListView;

public final class TemplateMainIndex215Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainHorizontalListView listview;

  @NonNull
  public final LinearLayout llTemplate215Main;

  private TemplateMainIndex215Binding(@NonNull LinearLayout rootView,
      @NonNull MainHorizontalListView listview, @NonNull LinearLayout llTemplate215Main) {
    this.rootView = rootView;
    this.listview = listview;
    this.llTemplate215Main = llTemplate215Main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex215Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex215Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is passed so layout params are resolved against it, while attachment
    // happens only through the explicit addView so that the returned view is the layout's own
    // root.
    View root = inflater.inflate(R.layout.template_main_index_215, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex215Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listview;
      // Failing this lookup is the only way to reach the missing-view exception; the root cast
      // below can fail only with ClassCastException.
      MainHorizontalListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      LinearLayout llTemplate215Main = (LinearLayout) rootView;

      return new TemplateMainIndex215Binding((LinearLayout) rootView, listview, llTemplate215Main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
