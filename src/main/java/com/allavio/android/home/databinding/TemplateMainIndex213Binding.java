/*
 * Binds the template_main_index_213 layout: a LinearLayout root holding an AutoHeightRecyclerView
 * grid and a HorizontalMenuList. The inflate overloads create the view tree and pass its root to
 * bind. bind looks up both children in a fixed order and builds the binding only when each is
 * present. The root is exposed twice, through getRoot and llTemplate213Main.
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
import com.allavio.android.home.widget.AutoHeightRecyclerView;
import com.allavio.android.home.widget.HorizontalMenuList;

public final class TemplateMainIndex213Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoHeightRecyclerView gridItem;

  @NonNull
  public final LinearLayout llTemplate213Main;

  @NonNull
  public final HorizontalMenuList menuList;

  private TemplateMainIndex213Binding(@NonNull LinearLayout rootView,
      @NonNull AutoHeightRecyclerView gridItem, @NonNull LinearLayout llTemplate213Main,
      @NonNull HorizontalMenuList menuList) {
    this.rootView = rootView;
    this.gridItem = gridItem;
    this.llTemplate213Main = llTemplate213Main;
    this.menuList = menuList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex213Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex213Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_main_index_213, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex213Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are checked in the order grid_item, then menu_list, and the first one absent
      // decides which ID the thrown exception names.
      id = R.id.grid_item;
      AutoHeightRecyclerView gridItem = ViewBindings.findChildViewById(rootView, id);
      if (gridItem == null) {
        break missingId;
      }

      // The root is cast between the two lookups, so a root that is not a LinearLayout but has a
      // grid_item child throws ClassCastException before menu_list is checked.
      LinearLayout llTemplate213Main = (LinearLayout) rootView;

      id = R.id.menu_list;
      HorizontalMenuList menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      return new TemplateMainIndex213Binding((LinearLayout) rootView, gridItem, llTemplate213Main,
          menuList);
    }
    // getResourceName turns the int ID into a package-qualified name, e.g. one ending in
    // id/menu_list, which keeps the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
