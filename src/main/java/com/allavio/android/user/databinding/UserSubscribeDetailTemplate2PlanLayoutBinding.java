/*
 * Binds ten views of the user_subscribe_detail_template_2_plan_layout layout after inflating it
 * directly into a caller's ViewGroup. inflate attaches the layout to the parent and binds the
 * parent itself, so getRoot returns that parent. bind looks up, in a fixed order, the action text,
 * arrow, check icon, content text, an inner LinearLayout, a RecyclerView, and the goods number,
 * photo, price and title views. It returns a binding only when all ten are present, and otherwise
 * throws with the resource name of the first missing id.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.widget.AutoSizeImageView;
import com.allavio.android.user.R;
import com.widget.library.AssStyleTextView;

/**
 * The content and price fields are AssStyleTextView and the arrow is AutoSizeImageView, so the
 * layout's views under those ids must be of those types or subclasses for the typed lookups to
 * hold.
 */
public final class UserSubscribeDetailTemplate2PlanLayoutBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView userSubscribeDetailPlanItemAction;

  @NonNull
  public final AutoSizeImageView userSubscribeDetailPlanItemArrow;

  @NonNull
  public final ImageView userSubscribeDetailPlanItemCheck;

  @NonNull
  public final AssStyleTextView userSubscribeDetailPlanItemContent;

  /**
   * Found by id under rootView, so this is a child LinearLayout and not the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout userSubscribeDetailPlanItemRoot;

  /**
   * Only the list view itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView userSubscribeDetailTemplate2GoodsList;

  @NonNull
  public final TextView userSubscribeDetailTemplate2GoodsNumber;

  @NonNull
  public final ImageView userSubscribeDetailTemplate2GoodsPhoto;

  @NonNull
  public final AssStyleTextView userSubscribeDetailTemplate2GoodsPrice;

  @NonNull
  public final TextView userSubscribeDetailTemplate2GoodsTitle;

  /**
   * Reached only from bind, with ten non-null lookups.
   */
  private UserSubscribeDetailTemplate2PlanLayoutBinding(@NonNull View rootView,
      @NonNull TextView userSubscribeDetailPlanItemAction,
      @NonNull AutoSizeImageView userSubscribeDetailPlanItemArrow,
      @NonNull ImageView userSubscribeDetailPlanItemCheck,
      @NonNull AssStyleTextView userSubscribeDetailPlanItemContent,
      @NonNull LinearLayout userSubscribeDetailPlanItemRoot,
      @NonNull RecyclerView userSubscribeDetailTemplate2GoodsList,
      @NonNull TextView userSubscribeDetailTemplate2GoodsNumber,
      @NonNull ImageView userSubscribeDetailTemplate2GoodsPhoto,
      @NonNull AssStyleTextView userSubscribeDetailTemplate2GoodsPrice,
      @NonNull TextView userSubscribeDetailTemplate2GoodsTitle) {
    this.rootView = rootView;
    this.userSubscribeDetailPlanItemAction = userSubscribeDetailPlanItemAction;
    this.userSubscribeDetailPlanItemArrow = userSubscribeDetailPlanItemArrow;
    this.userSubscribeDetailPlanItemCheck = userSubscribeDetailPlanItemCheck;
    this.userSubscribeDetailPlanItemContent = userSubscribeDetailPlanItemContent;
    this.userSubscribeDetailPlanItemRoot = userSubscribeDetailPlanItemRoot;
    this.userSubscribeDetailTemplate2GoodsList = userSubscribeDetailTemplate2GoodsList;
    this.userSubscribeDetailTemplate2GoodsNumber = userSubscribeDetailTemplate2GoodsNumber;
    this.userSubscribeDetailTemplate2GoodsPhoto = userSubscribeDetailTemplate2GoodsPhoto;
    this.userSubscribeDetailTemplate2GoodsPrice = userSubscribeDetailTemplate2GoodsPrice;
    this.userSubscribeDetailTemplate2GoodsTitle = userSubscribeDetailTemplate2GoodsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Rejects a null parent up front with a NullPointerException named parent. The layout's views
   * are then added to parent during inflation, so parent is what gets bound.
   */
  @NonNull
  public static UserSubscribeDetailTemplate2PlanLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.user_subscribe_detail_template_2_plan_layout, parent);
    return bind(parent);
  }

  /**
   * Each typed lookup casts the found view to its declared type, so a view with a matching id but
   * a different class fails with ClassCastException rather than with the missing-id message.
   */
  @NonNull
  public static UserSubscribeDetailTemplate2PlanLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // Failures break out of this block, and the return at its end runs only once all ten lookups
    // have succeeded. For example, a missing goods_photo stops the search before price and title
    // are checked.
    missingId: {
      id = R.id.user_subscribe_detail_plan_item_action;
      TextView userSubscribeDetailPlanItemAction = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailPlanItemAction == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_plan_item_arrow;
      AutoSizeImageView userSubscribeDetailPlanItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailPlanItemArrow == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_plan_item_check;
      ImageView userSubscribeDetailPlanItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailPlanItemCheck == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_plan_item_content;
      AssStyleTextView userSubscribeDetailPlanItemContent = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailPlanItemContent == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_plan_item_root;
      LinearLayout userSubscribeDetailPlanItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailPlanItemRoot == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_template_2_goods_list;
      RecyclerView userSubscribeDetailTemplate2GoodsList = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplate2GoodsList == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_template_2_goods_number;
      TextView userSubscribeDetailTemplate2GoodsNumber = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplate2GoodsNumber == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_template_2_goods_photo;
      ImageView userSubscribeDetailTemplate2GoodsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplate2GoodsPhoto == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_template_2_goods_price;
      AssStyleTextView userSubscribeDetailTemplate2GoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplate2GoodsPrice == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_template_2_goods_title;
      TextView userSubscribeDetailTemplate2GoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplate2GoodsTitle == null) {
        break missingId;
      }

      return new UserSubscribeDetailTemplate2PlanLayoutBinding(rootView,
          userSubscribeDetailPlanItemAction, userSubscribeDetailPlanItemArrow,
          userSubscribeDetailPlanItemCheck, userSubscribeDetailPlanItemContent,
          userSubscribeDetailPlanItemRoot, userSubscribeDetailTemplate2GoodsList,
          userSubscribeDetailTemplate2GoodsNumber, userSubscribeDetailTemplate2GoodsPhoto,
          userSubscribeDetailTemplate2GoodsPrice, userSubscribeDetailTemplate2GoodsTitle);
    }
    // id is the id of the failing lookup, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
