/*
 * Binds the template_main_index_253_goods layout to typed final fields: a LinearLayout root with a
 * rounded goods image inside a frame, a left tip text, the noStockImg image, two price views and a
 * title. Either inflate overload inflates the resource and forwards the root to bind. bind
 * resolves every child by id and calls the private constructor only when all seven are found. A
 * missing child ends bind with a NullPointerException naming the first absent id, so the layout
 * file and this class must use the same ids.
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

import com.allavio.android.app.base.widget.EpetMoneyView;
import com.allavio.android.home.R;
import com.widget.library.roundlayout.RoundImageView;
import com.widget.library.widget.MyTextView;

public final class TemplateMainIndex253GoodsBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout when it reaches mLlRoot, so a root of another type ends
   * bind with ClassCastException instead of the missing-id error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView goodsImage;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final TextView leftTipText;

  @NonNull
  public final LinearLayout mLlRoot;

  @NonNull
  public final ImageView noStockImg;

  @NonNull
  public final MyTextView originalPrice;

  @NonNull
  public final EpetMoneyView priceText;

  @NonNull
  public final TextView titleView;

  private TemplateMainIndex253GoodsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView goodsImage, @NonNull FrameLayout imageLayout,
      @NonNull TextView leftTipText, @NonNull LinearLayout mLlRoot, @NonNull ImageView noStockImg,
      @NonNull MyTextView originalPrice, @NonNull EpetMoneyView priceText,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.imageLayout = imageLayout;
    this.leftTipText = leftTipText;
    this.mLlRoot = mLlRoot;
    this.noStockImg = noStockImg;
    this.originalPrice = originalPrice;
    this.priceText = priceText;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex253GoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex253GoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even though attach is false; passing false
    // keeps the return value the new root, which is what bind needs.
    View root = inflater.inflate(R.layout.template_main_index_253_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex253GoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searches run in field order; the first miss breaks out with id still set to that view's id,
    // so if both noStockImg and titleView are absent the message names only noStockImg.
    missingId: {
      id = R.id.goods_image;
      RoundImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.image_layout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.leftTipText;
      TextView leftTipText = ViewBindings.findChildViewById(rootView, id);
      if (leftTipText == null) {
        break missingId;
      }

      // Not looked up: the root itself serves as mLlRoot, so this step cannot lead to the
      // missing-id path.
      LinearLayout mLlRoot = (LinearLayout) rootView;

      id = R.id.noStockImg;
      ImageView noStockImg = ViewBindings.findChildViewById(rootView, id);
      if (noStockImg == null) {
        break missingId;
      }

      id = R.id.original_price;
      MyTextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.price_text;
      EpetMoneyView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new TemplateMainIndex253GoodsBinding((LinearLayout) rootView, goodsImage, imageLayout,
          leftTipText, mLlRoot, noStockImg, originalPrice, priceText, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
