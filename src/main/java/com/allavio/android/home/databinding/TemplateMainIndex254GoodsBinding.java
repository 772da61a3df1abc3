/*
 * Binds the template_main_index_254_goods layout to typed fields: a LinearLayout root with a goods
 * image and a price view. Both inflate overloads inflate the resource and forward the root to
 * bind. bind resolves the two children by id and constructs the binding, or throws a
 * NullPointerException naming the missing id.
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

public final class TemplateMainIndex254GoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goodsImage;

  /**
   * The root view under a second name; bind fills it by casting rootView.
   */
  @NonNull
  public final LinearLayout mLlRoot;

  @NonNull
  public final EpetPriceView priceText;

  private TemplateMainIndex254GoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView goodsImage, @NonNull LinearLayout mLlRoot,
      @NonNull EpetPriceView priceText) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.mLlRoot = mLlRoot;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex254GoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and its root has no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex254GoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_main_index_254_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex254GoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // goods_image is searched first, then price_text; if both are missing the exception names
    // goods_image only, since the first miss exits the block.
    missingId: {
      id = R.id.goods_image;
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      LinearLayout mLlRoot = (LinearLayout) rootView;

      id = R.id.price_text;
      EpetPriceView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      return new TemplateMainIndex254GoodsBinding((LinearLayout) rootView, goodsImage, mLlRoot,
          priceText);
    }
    // Reached only through a break, so id always names a view that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
