/*
 * Binds the template_main_index_235_goods layout, a FrameLayout root with seven required children
 * (two of them MyTextView), into final typed fields. inflate always inflates the tree unattached,
 * adds the root to parent if asked, and then hands off to bind. bind looks up the children in a
 * fixed order and throws a NullPointerException with the resource name of the first one missing.
 * Only when all seven are found does it build the binding.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;
import com.widget.library.widget.MyTextView;

public final class TemplateMainIndex235GoodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final TextView reducePrice;

  @NonNull
  public final TextView txtBrandName;

  @NonNull
  public final MyTextView txtLittlePrice;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final MyTextView txtSalePrice;

  /**
   * The constructor only stores references. Every check has already run in bind, so each field is
   * non-null.
   */
  private TemplateMainIndex235GoodsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView discount, @NonNull ImageView imgGoods, @NonNull TextView reducePrice,
      @NonNull TextView txtBrandName, @NonNull MyTextView txtLittlePrice, @NonNull TextView txtName,
      @NonNull MyTextView txtSalePrice) {
    this.rootView = rootView;
    this.discount = discount;
    this.imgGoods = imgGoods;
    this.reducePrice = reducePrice;
    this.txtBrandName = txtBrandName;
    this.txtLittlePrice = txtLittlePrice;
    this.txtName = txtName;
    this.txtSalePrice = txtSalePrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex235GoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload returns a tree that is not attached to anything. Its root has no layout params
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex235GoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation instead of being passed to the inflater, so that
    // bind always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.template_main_index_235_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex235GoodsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing and reports its id.
    int id;
    // The order of the checks sets the error message. For example, if both reduce_price and
    // txt_name are missing, only reduce_price is reported.
    missingId: {
      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.img_goods;
      ImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.reduce_price;
      TextView reducePrice = ViewBindings.findChildViewById(rootView, id);
      if (reducePrice == null) {
        break missingId;
      }

      id = R.id.txt_brand_name;
      TextView txtBrandName = ViewBindings.findChildViewById(rootView, id);
      if (txtBrandName == null) {
        break missingId;
      }

      id = R.id.txt_little_price;
      // The generic lookup is cast to the declared type at this assignment. A view with this id
      // that is not a MyTextView throws ClassCastException here instead of the missing-view error.
      MyTextView txtLittlePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtLittlePrice == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_sale_price;
      MyTextView txtSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSalePrice == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all seven children are found, so a root of the
      // wrong type shows up as a ClassCastException at this point.
      return new TemplateMainIndex235GoodsBinding((FrameLayout) rootView, discount, imgGoods,
          reducePrice, txtBrandName, txtLittlePrice, txtName, txtSalePrice);
    }
    // id still holds the value assigned just before the break, which is the id that was not found.
    // The message therefore names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
