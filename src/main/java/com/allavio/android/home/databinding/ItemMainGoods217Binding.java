/*
 * Binds the item_main_goods_217 layout, a LinearLayout root holding images, a framed image area,
 * label and title text, an original price and a price view, to typed fields. inflate loads the
 * layout, adds it to the parent only when asked, then delegates to bind. bind walks seven child
 * ids in a fixed order, stops at the first one that is absent and throws with that id's resource
 * name; only when all are present is the binding built. layout_2 is the root itself, not a
 * separate child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;
import com.widget.library.widget.EpetPriceView;
import com.widget.library.widget.MyTextView;

public final class ItemMainGoods217Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView discounImage;

  @NonNull
  public final TextView goodsLabel;

  @NonNull
  public final TextView goodsTitle;

  /**
   * imgGoods is looked up from the root, not from this frame, so it only needs to be somewhere
   * below the root for bind to succeed.
   */
  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final MyTextView originalPrice;

  @NonNull
  public final EpetPriceView price;

  private ItemMainGoods217Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView discounImage, @NonNull TextView goodsLabel,
      @NonNull TextView goodsTitle, @NonNull FrameLayout imageLayout,
      @NonNull ImageView imgGoods, @NonNull LinearLayout layout2,
      @NonNull MyTextView originalPrice, @NonNull EpetPriceView price) {
    this.rootView = rootView;
    this.discounImage = discounImage;
    this.goodsLabel = goodsLabel;
    this.goodsTitle = goodsTitle;
    this.imageLayout = imageLayout;
    this.imgGoods = imgGoods;
    this.layout_2 = layout2;
    this.originalPrice = originalPrice;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainGoods217Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainGoods217Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached by the addView call below, so
    // attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.item_main_goods_217, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainGoods217Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.discounImage;
      ImageView discounImage = ViewBindings.findChildViewById(rootView, id);
      if (discounImage == null) {
        break missingId;
      }

      id = R.id.goods_label;
      TextView goodsLabel = ViewBindings.findChildViewById(rootView, id);
      if (goodsLabel == null) {
        break missingId;
      }

      id = R.id.goods_title;
      TextView goodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitle == null) {
        break missingId;
      }

      id = R.id.image_layout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.img_goods;
      ImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      // This view is taken from the root with a cast rather than a lookup. It needs no id and
      // cannot trigger the missing-view branch.
      LinearLayout layout2 = (LinearLayout) rootView;

      id = R.id.original_price;
      MyTextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.price;
      EpetPriceView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new ItemMainGoods217Binding((LinearLayout) rootView, discounImage, goodsLabel,
          goodsTitle, imageLayout, imgGoods, layout2, originalPrice, price);
    }
    // getResourceName turns the failing id into its package:type/entry name, so a missing price
    // view yields a message ending in id/price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
