/*
 * Gives typed access to a LinearLayout tree holding 28 required child views: LinearLayouts,
 * ConstraintLayouts, ImageViews, TextViews and StyleTextViews. inflate builds the tree, optionally
 * attaches it to a parent, then hands it to bind. bind casts the root, looks up each child by id
 * in a fixed order, and passes them all to the private constructor. The first id it cannot find
 * stops the lookup and is reported in a NullPointerException, so a holder exists only when every
 * child is present.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;
import com.widget.library.StyleTextView;

public final class TemplateMainIndex223Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This aliases rootView. bind stores the cast root in both fields, so layout changes made
   * through either one affect the same view.
   */
  @NonNull
  public final LinearLayout flTemplate223main;

  @NonNull
  public final LinearLayout goodsLayout;

  @NonNull
  public final LinearLayout indexFlLuckyBagLeftMain;

  @NonNull
  public final LinearLayout indexFlLuckyBagRightMain;

  /**
   * This is declared as a TextView. Whatever view the layout gives this id must be a TextView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView indexIvLuckyBagCommitButton;

  @NonNull
  public final ImageView indexIvLuckyBagImg;

  @NonNull
  public final ImageView indexIvLuckyBagLeftGoodsImg;

  @NonNull
  public final ImageView indexIvLuckyBagRightGoodsImg;

  /**
   * The StyleTextView fields need exactly that class, or a subclass, in the layout. A plain
   * TextView under one of these ids makes bind fail with ClassCastException.
   */
  @NonNull
  public final StyleTextView indexTvLuckyBagLeftContent;

  @NonNull
  public final StyleTextView indexTvLuckyBagLeftOriginalPrice;

  @NonNull
  public final TextView indexTvLuckyBagLeftOriginalPriceTip;

  @NonNull
  public final StyleTextView indexTvLuckyBagRightContent;

  @NonNull
  public final StyleTextView indexTvLuckyBagRightOriginalPrice;

  @NonNull
  public final TextView indexTvLuckyBagRightOriginalPriceTip;

  /**
   * These two are ImageViews. The lookup result is cast to ImageView when it is assigned in bind,
   * so the layout must supply that type.
   */
  @NonNull
  public final ImageView indexViewLuckyBagLeftLinePrice;

  @NonNull
  public final ImageView indexViewLuckyBagRightLinePrice;

  /**
   * These ConstraintLayouts are found anywhere in the subtree, not only as direct children of the
   * root, because findChildViewById searches all descendants.
   */
  @NonNull
  public final ConstraintLayout mClLeftCoupon;

  @NonNull
  public final ConstraintLayout mClRightCoupon;

  @NonNull
  public final ImageView mIvLeftCoupon;

  @NonNull
  public final ImageView mIvLeftGet;

  @NonNull
  public final ImageView mIvRightCoupon;

  @NonNull
  public final ImageView mIvRightGet;

  @NonNull
  public final LinearLayout mLlCoupon;

  @NonNull
  public final TextView mTvLeftCouponName;

  @NonNull
  public final StyleTextView mTvLeftCouponPrice;

  @NonNull
  public final TextView mTvLeftCouponSub;

  @NonNull
  public final TextView mTvRightCouponName;

  @NonNull
  public final StyleTextView mTvRightCouponPrice;

  @NonNull
  public final TextView mTvRightCouponSub;

  /**
   * The constructor only stores its arguments. Many parameters share a type: several ImageViews,
   * TextViews and StyleTextViews. Swapping two of them in bind's call would compile but bind the
   * wrong views, so the argument order there must match this parameter order.
   */
  private TemplateMainIndex223Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flTemplate223main, @NonNull LinearLayout goodsLayout,
      @NonNull LinearLayout indexFlLuckyBagLeftMain,
      @NonNull LinearLayout indexFlLuckyBagRightMain,
      @NonNull TextView indexIvLuckyBagCommitButton, @NonNull ImageView indexIvLuckyBagImg,
      @NonNull ImageView indexIvLuckyBagLeftGoodsImg,
      @NonNull ImageView indexIvLuckyBagRightGoodsImg,
      @NonNull StyleTextView indexTvLuckyBagLeftContent,
      @NonNull StyleTextView indexTvLuckyBagLeftOriginalPrice,
      @NonNull TextView indexTvLuckyBagLeftOriginalPriceTip,
      @NonNull StyleTextView indexTvLuckyBagRightContent,
      @NonNull StyleTextView indexTvLuckyBagRightOriginalPrice,
      @NonNull TextView indexTvLuckyBagRightOriginalPriceTip,
      @NonNull ImageView indexViewLuckyBagLeftLinePrice,
      @NonNull ImageView indexViewLuckyBagRightLinePrice, @NonNull ConstraintLayout mClLeftCoupon,
      @NonNull ConstraintLayout mClRightCoupon, @NonNull ImageView mIvLeftCoupon,
      @NonNull ImageView mIvLeftGet, @NonNull ImageView mIvRightCoupon,
      @NonNull ImageView mIvRightGet, @NonNull LinearLayout mLlCoupon,
      @NonNull TextView mTvLeftCouponName, @NonNull StyleTextView mTvLeftCouponPrice,
      @NonNull TextView mTvLeftCouponSub, @NonNull TextView mTvRightCouponName,
      @NonNull StyleTextView mTvRightCouponPrice, @NonNull TextView mTvRightCouponSub) {
    // Every field is final and set only here, so a holder's references never change after bind
    // returns.
    this.rootView = rootView;
    this.flTemplate223main = flTemplate223main;
    this.goodsLayout = goodsLayout;
    this.indexFlLuckyBagLeftMain = indexFlLuckyBagLeftMain;
    this.indexFlLuckyBagRightMain = indexFlLuckyBagRightMain;
    this.indexIvLuckyBagCommitButton = indexIvLuckyBagCommitButton;
    this.indexIvLuckyBagImg = indexIvLuckyBagImg;
    this.indexIvLuckyBagLeftGoodsImg = indexIvLuckyBagLeftGoodsImg;
    this.indexIvLuckyBagRightGoodsImg = indexIvLuckyBagRightGoodsImg;
    this.indexTvLuckyBagLeftContent = indexTvLuckyBagLeftContent;
    this.indexTvLuckyBagLeftOriginalPrice = indexTvLuckyBagLeftOriginalPrice;
    this.indexTvLuckyBagLeftOriginalPriceTip = indexTvLuckyBagLeftOriginalPriceTip;
    this.indexTvLuckyBagRightContent = indexTvLuckyBagRightContent;
    this.indexTvLuckyBagRightOriginalPrice = indexTvLuckyBagRightOriginalPrice;
    this.indexTvLuckyBagRightOriginalPriceTip = indexTvLuckyBagRightOriginalPriceTip;
    this.indexViewLuckyBagLeftLinePrice = indexViewLuckyBagLeftLinePrice;
    this.indexViewLuckyBagRightLinePrice = indexViewLuckyBagRightLinePrice;
    this.mClLeftCoupon = mClLeftCoupon;
    this.mClRightCoupon = mClRightCoupon;
    this.mIvLeftCoupon = mIvLeftCoupon;
    this.mIvLeftGet = mIvLeftGet;
    this.mIvRightCoupon = mIvRightCoupon;
    this.mIvRightGet = mIvRightGet;
    this.mLlCoupon = mLlCoupon;
    this.mTvLeftCouponName = mTvLeftCouponName;
    this.mTvLeftCouponPrice = mTvLeftCouponPrice;
    this.mTvLeftCouponSub = mTvLeftCouponSub;
    this.mTvRightCouponName = mTvRightCouponName;
    this.mTvRightCouponPrice = mTvRightCouponPrice;
    this.mTvRightCouponSub = mTvRightCouponSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex223Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex223Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by the addView step below, so
    // the tree is not added twice.
    View root = inflater.inflate(R.layout.template_main_index_223, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex223Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any child is
      // looked up. This reference later becomes flTemplate223main.
      LinearLayout root = (LinearLayout) rootView;

      // Lookups run in source order, and the first miss ends the block. For example, if both
      // goodsLayout and mLlCoupon are absent, only goodsLayout's id appears in the message.
      id = R.id.goodsLayout;
      LinearLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      id = R.id.index_fl_lucky_bag_left_main;
      LinearLayout indexFlLuckyBagLeftMain = ViewBindings.findChildViewById(rootView, id);
      if (indexFlLuckyBagLeftMain == null) {
        break missingId;
      }

      id = R.id.index_fl_lucky_bag_right_main;
      LinearLayout indexFlLuckyBagRightMain = ViewBindings.findChildViewById(rootView, id);
      if (indexFlLuckyBagRightMain == null) {
        break missingId;
      }

      // The result is assigned to a TextView, so a view of another kind under this id throws
      // ClassCastException instead of taking the null path.
      id = R.id.index_iv_lucky_bag_commit_button;
      TextView indexIvLuckyBagCommitButton = ViewBindings.findChildViewById(rootView, id);
      if (indexIvLuckyBagCommitButton == null) {
        break missingId;
      }

      id = R.id.index_iv_lucky_bag_img;
      ImageView indexIvLuckyBagImg = ViewBindings.findChildViewById(rootView, id);
      if (indexIvLuckyBagImg == null) {
        break missingId;
      }

      id = R.id.index_iv_lucky_bag_left_goods_img;
      ImageView indexIvLuckyBagLeftGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (indexIvLuckyBagLeftGoodsImg == null) {
        break missingId;
      }

      id = R.id.index_iv_lucky_bag_right_goods_img;
      ImageView indexIvLuckyBagRightGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (indexIvLuckyBagRightGoodsImg == null) {
        break missingId;
      }

      // A missing StyleTextView gives null and breaks out. A view of the wrong class throws
      // ClassCastException at this assignment.
      id = R.id.index_tv_lucky_bag_left_content;
      StyleTextView indexTvLuckyBagLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (indexTvLuckyBagLeftContent == null) {
        break missingId;
      }

      id = R.id.index_tv_lucky_bag_left_original_price;
      StyleTextView indexTvLuckyBagLeftOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (indexTvLuckyBagLeftOriginalPrice == null) {
        break missingId;
      }

      id = R.id.index_tv_lucky_bag_left_original_price_tip;
      TextView indexTvLuckyBagLeftOriginalPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (indexTvLuckyBagLeftOriginalPriceTip == null) {
        break missingId;
      }

      id = R.id.index_tv_lucky_bag_right_content;
      StyleTextView indexTvLuckyBagRightContent = ViewBindings.findChildViewById(rootView, id);
      if (indexTvLuckyBagRightContent == null) {
        break missingId;
      }

      id = R.id.index_tv_lucky_bag_right_original_price;
      StyleTextView indexTvLuckyBagRightOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (indexTvLuckyBagRightOriginalPrice == null) {
        break missingId;
      }

      id = R.id.index_tv_lucky_bag_right_original_price_tip;
      TextView indexTvLuckyBagRightOriginalPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (indexTvLuckyBagRightOriginalPriceTip == null) {
        break missingId;
      }

      // This lookup and the next both expect ImageViews. A missing one reports its own id, because
      // id is reassigned just before each lookup.
      id = R.id.index_view_lucky_bag_left_line_price;
      ImageView indexViewLuckyBagLeftLinePrice = ViewBindings.findChildViewById(rootView, id);
      if (indexViewLuckyBagLeftLinePrice == null) {
        break missingId;
      }

      id = R.id.index_view_lucky_bag_right_line_price;
      ImageView indexViewLuckyBagRightLinePrice = ViewBindings.findChildViewById(rootView, id);
      if (indexViewLuckyBagRightLinePrice == null) {
        break missingId;
      }

      // The coupon-named group, from here through mTvRightCouponSub, follows the same null-check
      // pattern with ConstraintLayout, ImageView, LinearLayout, TextView and StyleTextView
      // targets.
      id = R.id.mClLeftCoupon;
      ConstraintLayout mClLeftCoupon = ViewBindings.findChildViewById(rootView, id);
      if (mClLeftCoupon == null) {
        break missingId;
      }

      id = R.id.mClRightCoupon;
      ConstraintLayout mClRightCoupon = ViewBindings.findChildViewById(rootView, id);
      if (mClRightCoupon == null) {
        break missingId;
      }

      id = R.id.mIvLeftCoupon;
      ImageView mIvLeftCoupon = ViewBindings.findChildViewById(rootView, id);
      if (mIvLeftCoupon == null) {
        break missingId;
      }

      id = R.id.mIvLeftGet;
      ImageView mIvLeftGet = ViewBindings.findChildViewById(rootView, id);
      if (mIvLeftGet == null) {
        break missingId;
      }

      id = R.id.mIvRightCoupon;
      ImageView mIvRightCoupon = ViewBindings.findChildViewById(rootView, id);
      if (mIvRightCoupon == null) {
        break missingId;
      }

      id = R.id.mIvRightGet;
      ImageView mIvRightGet = ViewBindings.findChildViewById(rootView, id);
      if (mIvRightGet == null) {
        break missingId;
      }

      id = R.id.mLlCoupon;
      LinearLayout mLlCoupon = ViewBindings.findChildViewById(rootView, id);
      if (mLlCoupon == null) {
        break missingId;
      }

      id = R.id.mTvLeftCouponName;
      TextView mTvLeftCouponName = ViewBindings.findChildViewById(rootView, id);
      if (mTvLeftCouponName == null) {
        break missingId;
      }

      id = R.id.mTvLeftCouponPrice;
      StyleTextView mTvLeftCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvLeftCouponPrice == null) {
        break missingId;
      }

      id = R.id.mTvLeftCouponSub;
      TextView mTvLeftCouponSub = ViewBindings.findChildViewById(rootView, id);
      if (mTvLeftCouponSub == null) {
        break missingId;
      }

      id = R.id.mTvRightCouponName;
      TextView mTvRightCouponName = ViewBindings.findChildViewById(rootView, id);
      if (mTvRightCouponName == null) {
        break missingId;
      }

      id = R.id.mTvRightCouponPrice;
      StyleTextView mTvRightCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvRightCouponPrice == null) {
        break missingId;
      }

      // This is the last of the 28 lookups. Passing its check means every required child was
      // found, and the constructor call below cannot receive null.
      id = R.id.mTvRightCouponSub;
      TextView mTvRightCouponSub = ViewBindings.findChildViewById(rootView, id);
      if (mTvRightCouponSub == null) {
        break missingId;
      }

      // rootView is passed twice, once as the cast rootView and once as root. That is why rootView
      // and flTemplate223main refer to the same LinearLayout.
      return new TemplateMainIndex223Binding((LinearLayout) rootView, root, goodsLayout,
          indexFlLuckyBagLeftMain, indexFlLuckyBagRightMain, indexIvLuckyBagCommitButton,
          indexIvLuckyBagImg, indexIvLuckyBagLeftGoodsImg, indexIvLuckyBagRightGoodsImg,
          indexTvLuckyBagLeftContent, indexTvLuckyBagLeftOriginalPrice,
          indexTvLuckyBagLeftOriginalPriceTip, indexTvLuckyBagRightContent,
          indexTvLuckyBagRightOriginalPrice, indexTvLuckyBagRightOriginalPriceTip,
          indexViewLuckyBagLeftLinePrice, indexViewLuckyBagRightLinePrice, mClLeftCoupon,
          mClRightCoupon, mIvLeftCoupon, mIvLeftGet, mIvRightCoupon, mIvRightGet, mLlCoupon,
          mTvLeftCouponName, mTvLeftCouponPrice, mTvLeftCouponSub, mTvRightCouponName,
          mTvRightCouponPrice, mTvRightCouponSub);
    }
    // id holds the last value assigned before the break, which is the first id not found.
    // getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is signalled as a NullPointerException, so callers that want to handle it
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
