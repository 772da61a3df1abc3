/*
 * Binds a layout of seventeen child views that are inflated directly into a caller's ViewGroup,
 * which then acts as the root. inflate attaches the layout to parent and passes parent to bind.
 * bind resolves each child one after another by id, casting it to its declared type, and builds
 * the binding only when all of them are found. The first id that is not found ends the lookups and
 * is reported by name in a NullPointerException, so no field of a returned binding is null.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;
import com.allavio.android.home.widget.CircleProgressView;
import com.allavio.android.home.widget.IndexGoodQualityGrainRollInfo;
import com.widget.library.StyleTextView;

import java.util.Objects;

public final class WidgetIndexGoodQualityGrainBinding implements ViewBinding {
  /**
   * Holds the caller's parent rather than a view from the layout itself when the binding is
   * created through inflate.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as StyleTextView, so the view under this id in the layout must be that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final StyleTextView indexIndexGoodsQualityGrainCircleDeliveryTvPrice;

  @NonNull
  public final FrameLayout indexIndexGoodsQualityGrainFlGoodsImg;

  @NonNull
  public final ImageView indexIndexGoodsQualityGrainIvCircleDeliveryIcon;

  @NonNull
  public final ImageView indexIndexGoodsQualityGrainIvGoodsFlag;

  @NonNull
  public final ImageView indexIndexGoodsQualityGrainIvGoodsImg;

  @NonNull
  public final ImageView indexIndexGoodsQualityGrainIvGuess;

  /**
   * Plain View type, so the lookup accepts whatever class the layout declares for this id.
   */
  @NonNull
  public final View indexIndexGoodsQualityGrainLine;

  @NonNull
  public final LinearLayout indexIndexGoodsQualityGrainLlCircleDelivery;

  @NonNull
  public final LinearLayout indexIndexGoodsQualityGrainLlRightBottom;

  @NonNull
  public final ImageView indexIndexGoodsQualityGrainRightBottomIvLabel;

  @NonNull
  public final RelativeLayout indexIndexGoodsQualityGrainRightBottomRlLabel;

  @NonNull
  public final TextView indexIndexGoodsQualityGrainRightBottomTvLabel;

  @NonNull
  public final StyleTextView indexIndexGoodsQualityGrainRightBottomTvPrice;

  @NonNull
  public final TextView indexIndexGoodsQualityGrainTvSubject;

  /**
   * Typed as the project's IndexGoodQualityGrainRollInfo, so the layout must declare that class
   * for this id.
   */
  @NonNull
  public final IndexGoodQualityGrainRollInfo indexIndexGoodsQualityGrainWidgetBottom;

  @NonNull
  public final LinearLayout indexIndexGoodsQualityLlLabel;

  @NonNull
  public final CircleProgressView indexIndexGoodsQualityProgress;

  /**
   * Private constructor: instances come only from bind, which passes only non-null views.
   * Parameters are positional, so adding a view means keeping this list, the field list and the
   * call in bind in the same order.
   */
  private WidgetIndexGoodQualityGrainBinding(@NonNull View rootView,
      @NonNull StyleTextView indexIndexGoodsQualityGrainCircleDeliveryTvPrice,
      @NonNull FrameLayout indexIndexGoodsQualityGrainFlGoodsImg,
      @NonNull ImageView indexIndexGoodsQualityGrainIvCircleDeliveryIcon,
      @NonNull ImageView indexIndexGoodsQualityGrainIvGoodsFlag,
      @NonNull ImageView indexIndexGoodsQualityGrainIvGoodsImg,
      @NonNull ImageView indexIndexGoodsQualityGrainIvGuess, @NonNull View indexIndexGoodsQualityGrainLine,
      @NonNull LinearLayout indexIndexGoodsQualityGrainLlCircleDelivery,
      @NonNull LinearLayout indexIndexGoodsQualityGrainLlRightBottom,
      @NonNull ImageView indexIndexGoodsQualityGrainRightBottomIvLabel,
      @NonNull RelativeLayout indexIndexGoodsQualityGrainRightBottomRlLabel,
      @NonNull TextView indexIndexGoodsQualityGrainRightBottomTvLabel,
      @NonNull StyleTextView indexIndexGoodsQualityGrainRightBottomTvPrice,
      @NonNull TextView indexIndexGoodsQualityGrainTvSubject,
      @NonNull IndexGoodQualityGrainRollInfo indexIndexGoodsQualityGrainWidgetBottom,
      @NonNull LinearLayout indexIndexGoodsQualityLlLabel,
      @NonNull CircleProgressView indexIndexGoodsQualityProgress) {
    this.rootView = rootView;
    this.indexIndexGoodsQualityGrainCircleDeliveryTvPrice = indexIndexGoodsQualityGrainCircleDeliveryTvPrice;
    this.indexIndexGoodsQualityGrainFlGoodsImg = indexIndexGoodsQualityGrainFlGoodsImg;
    this.indexIndexGoodsQualityGrainIvCircleDeliveryIcon = indexIndexGoodsQualityGrainIvCircleDeliveryIcon;
    this.indexIndexGoodsQualityGrainIvGoodsFlag = indexIndexGoodsQualityGrainIvGoodsFlag;
    this.indexIndexGoodsQualityGrainIvGoodsImg = indexIndexGoodsQualityGrainIvGoodsImg;
    this.indexIndexGoodsQualityGrainIvGuess = indexIndexGoodsQualityGrainIvGuess;
    this.indexIndexGoodsQualityGrainLine = indexIndexGoodsQualityGrainLine;
    this.indexIndexGoodsQualityGrainLlCircleDelivery = indexIndexGoodsQualityGrainLlCircleDelivery;
    this.indexIndexGoodsQualityGrainLlRightBottom = indexIndexGoodsQualityGrainLlRightBottom;
    this.indexIndexGoodsQualityGrainRightBottomIvLabel = indexIndexGoodsQualityGrainRightBottomIvLabel;
    this.indexIndexGoodsQualityGrainRightBottomRlLabel = indexIndexGoodsQualityGrainRightBottomRlLabel;
    this.indexIndexGoodsQualityGrainRightBottomTvLabel = indexIndexGoodsQualityGrainRightBottomTvLabel;
    this.indexIndexGoodsQualityGrainRightBottomTvPrice = indexIndexGoodsQualityGrainRightBottomTvPrice;
    this.indexIndexGoodsQualityGrainTvSubject = indexIndexGoodsQualityGrainTvSubject;
    this.indexIndexGoodsQualityGrainWidgetBottom = indexIndexGoodsQualityGrainWidgetBottom;
    this.indexIndexGoodsQualityLlLabel = indexIndexGoodsQualityLlLabel;
    this.indexIndexGoodsQualityProgress = indexIndexGoodsQualityProgress;
  }

  /**
   * Returns the parent passed to inflate, or whatever view was passed to bind.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetIndexGoodQualityGrainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before any inflation,
    // because the views have nowhere to go without a parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the inflated views to it; calling
    // this twice on one parent adds a second set, and each id lookup then returns the first match
    // the search reaches.
    inflater.inflate(R.layout.widget_index_good_quality_grain, parent);
    // Parent is the root of every lookup, so the search also covers any children parent already
    // had, and one of them with a matching id could be picked up.
    return bind(parent);
  }

  @NonNull
  public static WidgetIndexGoodQualityGrainBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Each step below sets id before its lookup so that a break leaves id naming the view that
    // failed; the checks run in field order, so only the first absent view is reported even if
    // several are absent.
    missingId: {
      id = R.id.index_index_goods_quality_grain_circle_delivery_tv_price;
      // findChildViewById is generic, so its result is cast to the local's type on assignment; a
      // view of another class under this id throws ClassCastException here and never reaches the
      // null check.
      StyleTextView indexIndexGoodsQualityGrainCircleDeliveryTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (indexIndexGoodsQualityGrainCircleDeliveryTvPrice == null) {
        break missingId;
      }

      id = R.id.index_index_goods_quality_grain_fl_goods_img;
      FrameLayout indexIndexGoodsQualityGrainFlGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (indexIndexGoodsQualityGrainFlGoodsImg == null) {
        break missingId;
      }

      id = R.id.index_index_goods_quality_grain_iv_circle_delivery_icon;
      ImageView indexIndexGoodsQualityGrainIvCircleDeliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (indexIndexGoodsQualityGrainIvCircleDeliveryIcon == null) {
        break missingId;
      }

      id = R.id.index_index_goods_quality_grain_iv_goods_flag;
      ImageView indexIndexGoodsQualityGrainIvGoodsFlag = ViewBindings.findChildViewById(rootView, id);
      if (indexIndexGoodsQualityGrainIvGoodsFlag == null) {
        break missingId;
      }

      id = R.id.index_index_goods_quality_grain_iv_goods_img;
      ImageView indexIndexGoodsQualityGrainIvGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (indexIndexGoodsQualityGrainIvGoodsImg == null) {
        break missingId;
      }

      id = R.id.index_index_goods_quality_grain_iv_guess;
      ImageView indexIndexGoodsQualityGrainIvGuess = ViewBindings.findChildViewById(rootView, id);
      if (indexIndexGoodsQualityGrainIvGuess == null) {
        break missingId;
      }

      // View-typed lookup, so only presence is checked here, not class.
      id = R.id.index_index_goods_quality_grain_line;
      View indexIndexGoodsQualityGrainLine = ViewBindings.findChildViewById(rootView, id);
      if (indexIndexGoodsQualityGrainLine == null) {
        break missingId;
      }

      id = R.id.index_index_goods_quality_grain_ll_circle_delivery;
      LinearLayout indexIndexGoodsQualityGrainLlCircleDelivery = ViewBindings.findChildViewById(rootView, id);
      if (indexIndexGoodsQualityGrainLlCircleDelivery == null) {
        break missingId;
      }

      id = R.id.index_index_goods_quality_grain_ll_right_bottom;
      LinearLayout indexIndexGoodsQualityGrainLlRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (indexIndexGoodsQualityGrainLlRightBottom == null) {
        break missingId;
      }

      id = R.id.index_index_goods_quality_grain_right_bottom_iv_label;
      ImageView indexIndexGoodsQualityGrainRightBottomIvLabel = ViewBindings.findChildViewById(rootView, id);
      if (indexIndexGoodsQualityGrainRightBottomIvLabel == null) {
        break missingId;
      }

      id = R.id.index_index_goods_quality_grain_right_bottom_rl_label;
      RelativeLayout indexIndexGoodsQualityGrainRightBottomRlLabel = ViewBindings.findChildViewById(rootView, id);
      if (indexIndexGoodsQualityGrainRightBottomRlLabel == null) {
        break missingId;
      }

      id = R.id.index_index_goods_quality_grain_right_bottom_tv_label;
      TextView indexIndexGoodsQualityGrainRightBottomTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (indexIndexGoodsQualityGrainRightBottomTvLabel == null) {
        break missingId;
      }

      id = R.id.index_index_goods_quality_grain_right_bottom_tv_price;
      StyleTextView indexIndexGoodsQualityGrainRightBottomTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (indexIndexGoodsQualityGrainRightBottomTvPrice == null) {
        break missingId;
      }

      id = R.id.index_index_goods_quality_grain_tv_subject;
      TextView indexIndexGoodsQualityGrainTvSubject = ViewBindings.findChildViewById(rootView, id);
      if (indexIndexGoodsQualityGrainTvSubject == null) {
        break missingId;
      }

      id = R.id.index_index_goods_quality_grain_widget_bottom;
      // A custom view is matched by id like any other; its own inner views are not bound here.
      IndexGoodQualityGrainRollInfo indexIndexGoodsQualityGrainWidgetBottom = ViewBindings.findChildViewById(rootView, id);
      if (indexIndexGoodsQualityGrainWidgetBottom == null) {
        break missingId;
      }

      id = R.id.index_index_goods_quality_ll_label;
      LinearLayout indexIndexGoodsQualityLlLabel = ViewBindings.findChildViewById(rootView, id);
      if (indexIndexGoodsQualityLlLabel == null) {
        break missingId;
      }

      id = R.id.index_index_goods_quality_progress;
      CircleProgressView indexIndexGoodsQualityProgress = ViewBindings.findChildViewById(rootView, id);
      if (indexIndexGoodsQualityProgress == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the arguments follow the constructor's
      // order, and rootView is passed uncast because the root here is a plain View.
      return new WidgetIndexGoodQualityGrainBinding(rootView, indexIndexGoodsQualityGrainCircleDeliveryTvPrice,
          indexIndexGoodsQualityGrainFlGoodsImg, indexIndexGoodsQualityGrainIvCircleDeliveryIcon,
          indexIndexGoodsQualityGrainIvGoodsFlag, indexIndexGoodsQualityGrainIvGoodsImg,
          indexIndexGoodsQualityGrainIvGuess, indexIndexGoodsQualityGrainLine,
          indexIndexGoodsQualityGrainLlCircleDelivery, indexIndexGoodsQualityGrainLlRightBottom,
          indexIndexGoodsQualityGrainRightBottomIvLabel, indexIndexGoodsQualityGrainRightBottomRlLabel,
          indexIndexGoodsQualityGrainRightBottomTvLabel, indexIndexGoodsQualityGrainRightBottomTvPrice,
          indexIndexGoodsQualityGrainTvSubject, indexIndexGoodsQualityGrainWidgetBottom,
          indexIndexGoodsQualityLlLabel, indexIndexGoodsQualityProgress);
    }
    // Example: if the first twelve lookups succeed and the right-bottom price view is absent, id
    // is R.id.index_index_goods_quality_grain_right_bottom_tv_price, and the message carries its
    // full name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partial binding, is what lets callers treat every
    // field as non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
