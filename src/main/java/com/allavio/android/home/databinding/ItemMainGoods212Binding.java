/*
 * Binds the item_main_goods_212 layout, a LinearLayout root with two images, two text views and a
 * price view, to typed fields. inflate loads the layout, optionally adds it to a parent, and
 * passes the root to bind. bind resolves each child by id in declaration order and throws on the
 * first missing one, so a returned binding has no null fields. layout_2 and getRoot refer to the
 * same object, the root itself.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;
import com.widget.library.widget.EpetPriceView;

public final class ItemMainGoods212Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addcar;

  @NonNull
  public final ImageView imgGoods;

  /**
   * This is the same view as the root. It is not looked up by id, so it can never be the cause of
   * a missing-view failure.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final EpetPriceView price;

  private ItemMainGoods212Binding(@NonNull LinearLayout rootView, @NonNull ImageView addcar,
      @NonNull ImageView imgGoods, @NonNull LinearLayout layout2, @NonNull TextView name,
      @NonNull TextView originalPrice, @NonNull EpetPriceView price) {
    this.rootView = rootView;
    this.addcar = addcar;
    this.imgGoods = imgGoods;
    this.layout_2 = layout2;
    this.name = name;
    this.originalPrice = originalPrice;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainGoods212Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainGoods212Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; the parent only supplies layout
    // params. The explicit addView below does the attaching, which requires a non-null parent when
    // the flag is true.
    View root = inflater.inflate(R.layout.item_main_goods_212, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainGoods212Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.addcar;
      ImageView addcar = ViewBindings.findChildViewById(rootView, id);
      if (addcar == null) {
        break missingId;
      }

      id = R.id.img_goods;
      ImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      // No lookup and no change to id happen here. If name is missing next, id moves straight from
      // R.id.img_goods to R.id.name, and the message names name.
      LinearLayout layout2 = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.price;
      EpetPriceView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new ItemMainGoods212Binding((LinearLayout) rootView, addcar, imgGoods, layout2, name,
          originalPrice, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
