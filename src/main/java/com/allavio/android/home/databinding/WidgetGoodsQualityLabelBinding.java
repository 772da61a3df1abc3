/*
 * Binds a label layout whose views are inflated straight into a caller's ViewGroup, which then
 * serves as the binding's root. inflate adds the views to parent and passes parent to bind. bind
 * looks up the description, label and line views in that order, and either returns a binding
 * holding all three or throws naming the first id it could not find.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;

import java.util.Objects;

public final class WidgetGoodsQualityLabelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView goodQualityTvDesc;

  @NonNull
  public final TextView goodQualityTvLabel;

  @NonNull
  public final View goodQualityViewLine;

  private WidgetGoodsQualityLabelBinding(@NonNull View rootView,
      @NonNull TextView goodQualityTvDesc, @NonNull TextView goodQualityTvLabel,
      @NonNull View goodQualityViewLine) {
    this.rootView = rootView;
    this.goodQualityTvDesc = goodQualityTvDesc;
    this.goodQualityTvLabel = goodQualityTvLabel;
    this.goodQualityViewLine = goodQualityViewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGoodsQualityLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so the layout brings no
    // separate root and getRoot later returns parent itself.
    inflater.inflate(R.layout.widget_goods_quality_label, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetGoodsQualityLabelBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.good_quality_tv_desc;
      TextView goodQualityTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (goodQualityTvDesc == null) {
        break missingId;
      }

      id = R.id.good_quality_tv_label;
      TextView goodQualityTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (goodQualityTvLabel == null) {
        break missingId;
      }

      id = R.id.good_quality_view_line;
      View goodQualityViewLine = ViewBindings.findChildViewById(rootView, id);
      if (goodQualityViewLine == null) {
        break missingId;
      }

      return new WidgetGoodsQualityLabelBinding(rootView, goodQualityTvDesc, goodQualityTvLabel,
          goodQualityViewLine);
    }
    // Example: if the description is found but the label is not, id is still
    // R.id.good_quality_tv_label here, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
