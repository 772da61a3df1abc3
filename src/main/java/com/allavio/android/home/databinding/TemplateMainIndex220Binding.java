/*
 * Binds the template_main_index_220 layout: a LinearLayout root holding a BannerIndicator and a
 * ViewPager. Both inflate overloads end in bind, which checks indicator and then
 * viewpager_index_big_goods before building the binding. getRoot and llTemplate220main give the
 * same root.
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
import androidx.viewpager.widget.ViewPager;

import com.allavio.android.home.R;
import com.allavio.android.home.widget.BannerIndicator;

public final class TemplateMainIndex220Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerIndicator indicator;

  @NonNull
  public final LinearLayout llTemplate220main;

  /**
   * This class does not connect the pager to indicator; the binding only holds both references.
   */
  @NonNull
  public final ViewPager viewpagerIndexBigGoods;

  private TemplateMainIndex220Binding(@NonNull LinearLayout rootView,
      @NonNull BannerIndicator indicator, @NonNull LinearLayout llTemplate220main,
      @NonNull ViewPager viewpagerIndexBigGoods) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.llTemplate220main = llTemplate220main;
    this.viewpagerIndexBigGoods = viewpagerIndexBigGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex220Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attachment: the root comes back detached and without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex220Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_main_index_220, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex220Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      BannerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root of the wrong type that has an indicator child
      // fails with ClassCastException before viewpager_index_big_goods is looked up.
      LinearLayout llTemplate220main = (LinearLayout) rootView;

      id = R.id.viewpager_index_big_goods;
      ViewPager viewpagerIndexBigGoods = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerIndexBigGoods == null) {
        break missingId;
      }

      return new TemplateMainIndex220Binding((LinearLayout) rootView, indicator, llTemplate220main,
          viewpagerIndexBigGoods);
    }
    // For example, a present indicator and a missing pager leave id at
    // R.id.viewpager_index_big_goods, which becomes a package-qualified name ending in
    // id/viewpager_index_big_goods in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
