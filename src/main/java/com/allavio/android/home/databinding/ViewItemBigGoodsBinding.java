/*
 * Binds the views of the view_item_big_goods layout to typed fields, so callers can reach them
 * without repeated lookups. Callers either use one of the two inflate methods, which both end in
 * bind, or pass an already inflated root straight to bind. bind casts the root, looks up eight
 * children by id in a fixed order, and builds the instance only when all of them are found.
 * Otherwise it throws, naming the first missing id. Every field is final, so a binding always
 * refers to the views it was built with.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;

public final class ViewItemBigGoodsBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind fills it by casting the root rather than by
   * an id lookup.
   */
  @NonNull
  public final LinearLayout llBigGoodsItem;

  @NonNull
  public final RelativeLayout llDescribeGroupBigGoods;

  @NonNull
  public final RelativeLayout llPriceGroupBigGoods;

  @NonNull
  public final AppCompatTextView tvDescriptionBigGoods;

  @NonNull
  public final AppCompatTextView tvPriceBigGoods;

  @NonNull
  public final AppCompatTextView tvSubjectBigGoods;

  @NonNull
  public final AppCompatTextView tvSymbolBigGoods;

  @NonNull
  public final AppCompatTextView tvTradedHomeGoods;

  @NonNull
  public final ImageView widgetRoundImageBigGoods;

  private ViewItemBigGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBigGoodsItem, @NonNull RelativeLayout llDescribeGroupBigGoods,
      @NonNull RelativeLayout llPriceGroupBigGoods,
      @NonNull AppCompatTextView tvDescriptionBigGoods,
      @NonNull AppCompatTextView tvPriceBigGoods, @NonNull AppCompatTextView tvSubjectBigGoods,
      @NonNull AppCompatTextView tvSymbolBigGoods,
      @NonNull AppCompatTextView tvTradedHomeGoods,
      @NonNull ImageView widgetRoundImageBigGoods) {
    this.rootView = rootView;
    this.llBigGoodsItem = llBigGoodsItem;
    this.llDescribeGroupBigGoods = llDescribeGroupBigGoods;
    this.llPriceGroupBigGoods = llPriceGroupBigGoods;
    this.tvDescriptionBigGoods = tvDescriptionBigGoods;
    this.tvPriceBigGoods = tvPriceBigGoods;
    this.tvSubjectBigGoods = tvSubjectBigGoods;
    this.tvSymbolBigGoods = tvSymbolBigGoods;
    this.tvTradedHomeGoods = tvTradedHomeGoods;
    this.widgetRoundImageBigGoods = widgetRoundImageBigGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemBigGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemBigGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params suit that container. Attaching is always
    // declined here and done by hand below, so the view is added at most once.
    View root = inflater.inflate(R.layout.view_item_big_goods, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemBigGoodsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view error.
      LinearLayout llBigGoodsItem = (LinearLayout) rootView;

      // Each lookup first stores its id, so a break leaves id naming the view that was not found.
      // For example, if tv_price_big_goods is absent, the break after its lookup leaves id equal
      // to R.id.tv_price_big_goods, and the three views after it are never searched.
      id = R.id.ll_describe_group_big_goods;
      RelativeLayout llDescribeGroupBigGoods = ViewBindings.findChildViewById(rootView, id);
      if (llDescribeGroupBigGoods == null) {
        break missingId;
      }

      id = R.id.ll_price_group_big_goods;
      RelativeLayout llPriceGroupBigGoods = ViewBindings.findChildViewById(rootView, id);
      if (llPriceGroupBigGoods == null) {
        break missingId;
      }

      id = R.id.tv_description_big_goods;
      AppCompatTextView tvDescriptionBigGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionBigGoods == null) {
        break missingId;
      }

      id = R.id.tv_price_big_goods;
      AppCompatTextView tvPriceBigGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceBigGoods == null) {
        break missingId;
      }

      id = R.id.tv_subject_big_goods;
      AppCompatTextView tvSubjectBigGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectBigGoods == null) {
        break missingId;
      }

      id = R.id.tv_symbol_big_goods;
      AppCompatTextView tvSymbolBigGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolBigGoods == null) {
        break missingId;
      }

      id = R.id.tv_traded_home_goods;
      AppCompatTextView tvTradedHomeGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvTradedHomeGoods == null) {
        break missingId;
      }

      id = R.id.widget_round_image_big_goods;
      ImageView widgetRoundImageBigGoods = ViewBindings.findChildViewById(rootView, id);
      if (widgetRoundImageBigGoods == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views, which keeps the @NonNull promise on
      // every field.
      return new ViewItemBigGoodsBinding((LinearLayout) rootView, llBigGoodsItem,
          llDescribeGroupBigGoods, llPriceGroupBigGoods, tvDescriptionBigGoods, tvPriceBigGoods,
          tvSubjectBigGoods, tvSymbolBigGoods, tvTradedHomeGoods, widgetRoundImageBigGoods);
    }
    // Turns the numeric id into its full resource name, so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
