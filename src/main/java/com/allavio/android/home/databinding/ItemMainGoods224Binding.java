/*
 * Binds the item_main_goods_224 layout, a ConstraintLayout root with a top frame, a goods image,
 * two labels and two price rows, to typed fields. inflate loads the layout, attaches it only when
 * asked, and always finishes in bind; bind can also be called on a root inflated elsewhere. bind
 * checks eight child ids in sequence and throws on the first missing one, so the constructor only
 * ever receives non-null views. layout_2 is the root ConstraintLayout, reached by a cast rather
 * than an id.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;

public final class ItemMainGoods224Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final TextView itemTemplate224Lable;

  /**
   * Price1 and Price2 are looked up independently of priceLayout1 and priceLayout2. Each text view
   * therefore only needs to be somewhere below the root, not inside the container with the same
   * number.
   */
  @NonNull
  public final TextView itemTemplate224Price1;

  @NonNull
  public final TextView itemTemplate224Price2;

  @NonNull
  public final TextView itemTemplate224SubLable;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final LinearLayout priceLayout1;

  @NonNull
  public final LinearLayout priceLayout2;

  @NonNull
  public final FrameLayout topLayout;

  private ItemMainGoods224Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgGoods,
      @NonNull TextView itemTemplate224Lable, @NonNull TextView itemTemplate224Price1,
      @NonNull TextView itemTemplate224Price2, @NonNull TextView itemTemplate224SubLable,
      @NonNull ConstraintLayout layout2, @NonNull LinearLayout priceLayout1,
      @NonNull LinearLayout priceLayout2, @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.imgGoods = imgGoods;
    this.itemTemplate224Lable = itemTemplate224Lable;
    this.itemTemplate224Price1 = itemTemplate224Price1;
    this.itemTemplate224Price2 = itemTemplate224Price2;
    this.itemTemplate224SubLable = itemTemplate224SubLable;
    this.layout_2 = layout2;
    this.priceLayout1 = priceLayout1;
    this.priceLayout2 = priceLayout2;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainGoods224Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainGoods224Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root without attaching it.
    // The addView below attaches it instead, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_main_goods_224, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainGoods224Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookup order decides the error message. If both the lable and top_layout views are missing,
    // the exception names only item_template_224_lable, the first in sequence.
    missingId: {
      id = R.id.img_goods;
      ImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.item_template_224_lable;
      TextView itemTemplate224Lable = ViewBindings.findChildViewById(rootView, id);
      if (itemTemplate224Lable == null) {
        break missingId;
      }

      id = R.id.item_template_224_price1;
      TextView itemTemplate224Price1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTemplate224Price1 == null) {
        break missingId;
      }

      id = R.id.item_template_224_price2;
      TextView itemTemplate224Price2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTemplate224Price2 == null) {
        break missingId;
      }

      id = R.id.item_template_224_sub_lable;
      TextView itemTemplate224SubLable = ViewBindings.findChildViewById(rootView, id);
      if (itemTemplate224SubLable == null) {
        break missingId;
      }

      // Needs no lookup, so id keeps R.id.item_template_224_sub_lable until the next check. A root
      // that is not a ConstraintLayout fails here with ClassCastException, before the price rows
      // are checked.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.price_layout1;
      LinearLayout priceLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout1 == null) {
        break missingId;
      }

      id = R.id.price_layout2;
      LinearLayout priceLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout2 == null) {
        break missingId;
      }

      id = R.id.top_layout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new ItemMainGoods224Binding((ConstraintLayout) rootView, imgGoods,
          itemTemplate224Lable, itemTemplate224Price1, itemTemplate224Price2,
          itemTemplate224SubLable, layout2, priceLayout1, priceLayout2, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
