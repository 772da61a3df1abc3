/*
 * Holds typed references to the views of the template_main_index_242_goods layout: a LinearLayout
 * root with two images, an inner LinearLayout, and price and title text. Both inflate overloads
 * build the view tree and pass it to bind. bind finds each required child by id and throws a
 * NullPointerException naming the first one that is absent, so a returned binding has every field
 * set.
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
import com.widget.library.StyleTextView;

public final class TemplateMainIndex242GoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final ImageView mIvMore;

  @NonNull
  public final LinearLayout mLlGoods;

  @NonNull
  public final StyleTextView mTvPrice;

  @NonNull
  public final TextView mTvTitle;

  private TemplateMainIndex242GoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgGoods, @NonNull ImageView mIvMore, @NonNull LinearLayout mLlGoods,
      @NonNull StyleTextView mTvPrice, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.imgGoods = imgGoods;
    this.mIvMore = mIvMore;
    this.mLlGoods = mLlGoods;
    this.mTvPrice = mTvPrice;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex242GoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex242GoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.template_main_index_242_goods, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex242GoodsBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the child that was not found.
    int id;
    missingId: {
      // Children are checked in this order, so if img_goods and mTvTitle are both absent, only
      // img_goods is reported.
      id = R.id.img_goods;
      ImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.mIvMore;
      ImageView mIvMore = ViewBindings.findChildViewById(rootView, id);
      if (mIvMore == null) {
        break missingId;
      }

      id = R.id.mLlGoods;
      LinearLayout mLlGoods = ViewBindings.findChildViewById(rootView, id);
      if (mLlGoods == null) {
        break missingId;
      }

      id = R.id.mTvPrice;
      StyleTextView mTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvPrice == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails here
      // with a ClassCastException.
      return new TemplateMainIndex242GoodsBinding((LinearLayout) rootView, imgGoods, mIvMore,
          mLlGoods, mTvPrice, mTvTitle);
    }
    // Only a break reaches this line, and id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
