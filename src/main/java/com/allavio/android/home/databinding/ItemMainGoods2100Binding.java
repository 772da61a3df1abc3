/*
 * Binds the item_main_goods_210_0 layout, a LinearLayout root with two images, an original-price
 * text and a price view, to typed fields. inflate builds the tree, and bind fills four fields by
 * id lookup. layout_2 is the root view itself, so layout_2 and getRoot() return the same object. A
 * missing child stops bind with an exception naming its id.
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

@SuppressWarnings("unused")
public final class ItemMainGoods2100Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView discounImage;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final MyTextView originalPrice;

  @NonNull
  public final EpetPriceView price;

  private ItemMainGoods2100Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView discounImage, @NonNull ImageView imgGoods,
      @NonNull LinearLayout layout_2, @NonNull MyTextView originalPrice,
      @NonNull EpetPriceView price) {
    this.rootView = rootView;
    this.discounImage = discounImage;
    this.imgGoods = imgGoods;
    this.layout_2 = layout_2;
    this.originalPrice = originalPrice;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainGoods2100Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainGoods2100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root for bind; the manual addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_goods_210_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainGoods2100Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run discounImage, img_goods, original_price, price, and the first one missing ends
    // the block with id naming it. For example, if price alone is absent, the first three succeed
    // and the message names price.
    missingId: {
      id = R.id.discounImage;
      ImageView discounImage = ViewBindings.findChildViewById(rootView, id);
      if (discounImage == null) {
        break missingId;
      }

      id = R.id.img_goods;
      ImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      // No id lookup here: the field reuses the root, so it cannot be missing. A root of another
      // type throws ClassCastException instead.
      LinearLayout layout_2 = (LinearLayout) rootView;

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

      return new ItemMainGoods2100Binding((LinearLayout) rootView, discounImage, imgGoods, layout_2,
          originalPrice, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
