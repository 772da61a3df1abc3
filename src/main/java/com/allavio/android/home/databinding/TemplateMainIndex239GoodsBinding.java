/*
 * Binds template_main_index_239_goods, a LinearLayout root with a goods image and two price views,
 * one a MyTextView and one an EpetPriceView. Callers can inflate through the overloads or call
 * bind on a view they already hold, and both paths go through the same checks. bind throws on the
 * first of the three ids it cannot find. Otherwise it returns a binding whose fields are all set.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;
import com.widget.library.widget.EpetPriceView;
import com.widget.library.widget.MyTextView;

public final class TemplateMainIndex239GoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final MyTextView txtLittlePrice;

  @NonNull
  public final EpetPriceView txtSalePrice;

  /**
   * This is called only once the three children are resolved, so it stores them without checking.
   */
  private TemplateMainIndex239GoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgGoods, @NonNull MyTextView txtLittlePrice,
      @NonNull EpetPriceView txtSalePrice) {
    this.rootView = rootView;
    this.imgGoods = imgGoods;
    this.txtLittlePrice = txtLittlePrice;
    this.txtSalePrice = txtSalePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex239GoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root, and the caller decides where to
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex239GoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The manual addView below means attachToParent
    // set to true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.template_main_index_239_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex239GoodsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing and reports its id.
    int id;
    // The lookups run in the order img_goods, txt_little_price, txt_sale_price, and the first miss
    // ends the block.
    missingId: {
      id = R.id.img_goods;
      ImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.txt_little_price;
      MyTextView txtLittlePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtLittlePrice == null) {
        break missingId;
      }

      id = R.id.txt_sale_price;
      // The view with txt_sale_price must be an EpetPriceView. A view of another type with this id
      // throws ClassCastException rather than the missing-view message.
      EpetPriceView txtSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSalePrice == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all three lookups succeed.
      return new TemplateMainIndex239GoodsBinding((LinearLayout) rootView, imgGoods, txtLittlePrice,
          txtSalePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
