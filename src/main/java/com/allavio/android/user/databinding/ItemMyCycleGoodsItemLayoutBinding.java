/*
 * Binds the item_my_cycle_goods_item_layout resource: a FrameLayout root with three ImageView
 * children, an iconLayout frame and a tip text. inflate creates the view tree with the root
 * unattached, optionally adds it to the parent, and hands it to bind. bind resolves the five
 * children in a fixed order and either builds the binding with its final fields or stops at the
 * first one it cannot find.
 */
package com.allavio.android.user.databinding;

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

import com.allavio.android.user.R;

public final class ItemMyCycleGoodsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView delIcon;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final ImageView ivOrderSingleGoodsIcon;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView tip;

  private ItemMyCycleGoodsItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView delIcon, @NonNull FrameLayout iconLayout,
      @NonNull ImageView ivOrderSingleGoodsIcon, @NonNull ImageView leftImage,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.delIcon = delIcon;
    this.iconLayout = iconLayout;
    this.ivOrderSingleGoodsIcon = ivOrderSingleGoodsIcon;
    this.leftImage = leftImage;
    this.tip = tip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCycleGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCycleGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the new root itself, which bind needs, while the
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_my_cycle_goods_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCycleGoodsItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // Each step below stores its id before the lookup and breaks out on null, so only the first
    // missing view is reported and later ones are not looked up.
    missingId: {
      id = R.id.delIcon;
      ImageView delIcon = ViewBindings.findChildViewById(rootView, id);
      if (delIcon == null) {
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

      id = R.id.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemMyCycleGoodsItemLayoutBinding((FrameLayout) rootView, delIcon, iconLayout,
          ivOrderSingleGoodsIcon, leftImage, tip);
    }
    // Reached only through a break, with id still holding the failed lookup; for example, a tree
    // without the tip view fails at the fifth step and the message ends with the entry name tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
