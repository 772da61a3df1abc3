/*
 * Binds the single-goods info widget used in goods lists. Its RelativeLayout root holds an image,
 * a number text, a money view and a title text. Both inflate overloads inflate
 * R.layout.widget_goods_list_single_goods_info and pass the view to bind. bind resolves the four
 * children by id in order and returns the binding only if all are present; otherwise it throws
 * naming the first id not found.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.widget.EpetMoneyView;
import com.allavio.android.user.R;

/**
 * 类的功能描述-->商品列表中单个商品信息样式ViewBinding
 */
public final class WidgetGoodsListSingleGoodsInfoBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView goodsListIvSingleGoodsInfoImages;

  @NonNull
  public final TextView goodsListIvSingleGoodsInfoNumber;

  @NonNull
  public final EpetMoneyView goodsListIvSingleGoodsInfoPrice;

  @NonNull
  public final TextView goodsListIvSingleGoodsInfoTitle;

  private WidgetGoodsListSingleGoodsInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView goodsListIvSingleGoodsInfoImages,
      @NonNull TextView goodsListIvSingleGoodsInfoNumber,
      @NonNull EpetMoneyView goodsListIvSingleGoodsInfoPrice,
      @NonNull TextView goodsListIvSingleGoodsInfoTitle) {
    this.rootView = rootView;
    this.goodsListIvSingleGoodsInfoImages = goodsListIvSingleGoodsInfoImages;
    this.goodsListIvSingleGoodsInfoNumber = goodsListIvSingleGoodsInfoNumber;
    this.goodsListIvSingleGoodsInfoPrice = goodsListIvSingleGoodsInfoPrice;
    this.goodsListIvSingleGoodsInfoTitle = goodsListIvSingleGoodsInfoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGoodsListSingleGoodsInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the widget is returned detached, with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGoodsListSingleGoodsInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the widget is added below, so attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.widget_goods_list_single_goods_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGoodsListSingleGoodsInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, it names the first of the four
      // views that was absent.
      id = R.id.goods_list_iv_single_goods_info_images;
      ImageView goodsListIvSingleGoodsInfoImages = ViewBindings.findChildViewById(rootView, id);
      if (goodsListIvSingleGoodsInfoImages == null) {
        break missingId;
      }

      id = R.id.goods_list_iv_single_goods_info_number;
      TextView goodsListIvSingleGoodsInfoNumber = ViewBindings.findChildViewById(rootView, id);
      if (goodsListIvSingleGoodsInfoNumber == null) {
        break missingId;
      }

      id = R.id.goods_list_iv_single_goods_info_price;
      EpetMoneyView goodsListIvSingleGoodsInfoPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsListIvSingleGoodsInfoPrice == null) {
        break missingId;
      }

      id = R.id.goods_list_iv_single_goods_info_title;
      TextView goodsListIvSingleGoodsInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsListIvSingleGoodsInfoTitle == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new WidgetGoodsListSingleGoodsInfoBinding((RelativeLayout) rootView,
          goodsListIvSingleGoodsInfoImages, goodsListIvSingleGoodsInfoNumber,
          goodsListIvSingleGoodsInfoPrice, goodsListIvSingleGoodsInfoTitle);
    }
    // Converts the missing id to its resource name so the NullPointerException message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
