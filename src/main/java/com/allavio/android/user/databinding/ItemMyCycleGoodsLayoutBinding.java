/*
 * Binds the item_my_cycle_goods_layout resource: a RelativeLayout root holding ten required
 * children, namely two EpetPriceView widgets, the price_layout container, three text views, three
 * image views and one frame. The inflate overloads build the tree and delegate to bind, which
 * resolves the children one by one in the order the fields are declared and passes them to the
 * private constructor. A binding therefore exists only when all ten views are present; the fields
 * are final and public, so callers read and update the views directly.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;
import com.widget.library.widget.EpetPriceView;

public final class ItemMyCycleGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cycleDeliveryButton;

  @NonNull
  public final ImageView deliveryPhoto;

  /**
   * The two price fields share the EpetPriceView type and differ only by their ids, goods_price
   * and price_b.
   */
  @NonNull
  public final EpetPriceView goodsPrice;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final ImageView ivOrderSingleGoodsIcon;

  @NonNull
  public final TextView preSubject;

  @NonNull
  public final EpetPriceView priceB;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvOrderSingleGoodsName;

  private ItemMyCycleGoodsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cycleDeliveryButton, @NonNull ImageView deliveryPhoto,
      @NonNull EpetPriceView goodsPrice, @NonNull FrameLayout iconLayout,
      @NonNull ImageView ivOrderSingleGoodsIcon, @NonNull TextView preSubject,
      @NonNull EpetPriceView priceB, @NonNull LinearLayout priceLayout, @NonNull TextView tip,
      @NonNull TextView tvOrderSingleGoodsName) {
    this.rootView = rootView;
    this.cycleDeliveryButton = cycleDeliveryButton;
    this.deliveryPhoto = deliveryPhoto;
    this.goodsPrice = goodsPrice;
    this.iconLayout = iconLayout;
    this.ivOrderSingleGoodsIcon = ivOrderSingleGoodsIcon;
    this.preSubject = preSubject;
    this.priceB = priceB;
    this.priceLayout = priceLayout;
    this.tip = tip;
    this.tvOrderSingleGoodsName = tvOrderSingleGoodsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCycleGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view without a parent, so the root gets no parent-derived layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCycleGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters; false makes inflate return
    // the root, which is what bind must receive.
    View root = inflater.inflate(R.layout.item_my_cycle_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCycleGoodsLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // The labeled block acts as a single exit: any null lookup breaks to the throw below with id
    // naming that view.
    missingId: {
      id = R.id.cycleDeliveryButton;
      ImageView cycleDeliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (cycleDeliveryButton == null) {
        break missingId;
      }

      id = R.id.deliveryPhoto;
      ImageView deliveryPhoto = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPhoto == null) {
        break missingId;
      }

      id = R.id.goods_price;
      // The lookup result is typed by the target variable, so a view with this id but another
      // class throws ClassCastException rather than returning null.
      EpetPriceView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.iv_order_single_goods_icon;
      ImageView ivOrderSingleGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderSingleGoodsIcon == null) {
        break missingId;
      }

      id = R.id.pre_subject;
      TextView preSubject = ViewBindings.findChildViewById(rootView, id);
      if (preSubject == null) {
        break missingId;
      }

      id = R.id.price_b;
      EpetPriceView priceB = ViewBindings.findChildViewById(rootView, id);
      if (priceB == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_order_single_goods_name;
      TextView tvOrderSingleGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSingleGoodsName == null) {
        break missingId;
      }

      // All ten views were found; the root cast assumes a RelativeLayout root.
      return new ItemMyCycleGoodsLayoutBinding((RelativeLayout) rootView, cycleDeliveryButton,
          deliveryPhoto, goodsPrice, iconLayout, ivOrderSingleGoodsIcon, preSubject, priceB,
          priceLayout, tip, tvOrderSingleGoodsName);
    }
    // For example, if price_layout is missing, the first seven lookups succeed, id holds
    // R.id.price_layout, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
