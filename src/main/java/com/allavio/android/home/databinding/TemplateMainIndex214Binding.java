/*
 * Binds the template_main_index_214 layout, whose RelativeLayout root holds a BannerViewPager and
 * a LinearLayout for its indicator. Either inflate overload builds the tree and hands the root to
 * bind. bind fills every field at construction and refuses to build a binding if either child is
 * absent. rlTemplate214Main and getRoot return the same root object.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;
import com.youth.banner.view.BannerViewPager;

public final class TemplateMainIndex214Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerViewPager bpTemplate214;

  @NonNull
  public final LinearLayout llTemplate214Indicator;

  @NonNull
  public final RelativeLayout rlTemplate214Main;

  private TemplateMainIndex214Binding(@NonNull RelativeLayout rootView,
      @NonNull BannerViewPager bpTemplate214, @NonNull LinearLayout llTemplate214Indicator,
      @NonNull RelativeLayout rlTemplate214Main) {
    this.rootView = rootView;
    this.bpTemplate214 = bpTemplate214;
    this.llTemplate214Indicator = llTemplate214Indicator;
    this.rlTemplate214Main = rlTemplate214Main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex214Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex214Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself rather than the parent,
    // which is what bind needs; with attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.template_main_index_214, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex214Binding bind(@NonNull View rootView) {
    // Set before each lookup: if bp_template214 is found but ll_template214_indicator is not, id
    // still holds R.id.ll_template214_indicator when the block breaks, and the message names that
    // ID.
    int id;
    missingId: {
      id = R.id.bp_template214;
      BannerViewPager bpTemplate214 = ViewBindings.findChildViewById(rootView, id);
      if (bpTemplate214 == null) {
        break missingId;
      }

      id = R.id.ll_template214_indicator;
      LinearLayout llTemplate214Indicator = ViewBindings.findChildViewById(rootView, id);
      if (llTemplate214Indicator == null) {
        break missingId;
      }

      // Cast only after both lookups succeed, so a root of the wrong type surfaces as
      // ClassCastException rather than the missing-view error.
      RelativeLayout rlTemplate214Main = (RelativeLayout) rootView;

      return new TemplateMainIndex214Binding((RelativeLayout) rootView, bpTemplate214,
          llTemplate214Indicator, rlTemplate214Main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
