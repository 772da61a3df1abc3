/*
 * Holds typed references to the views of the item_subscribe_list_page layout so callers need no
 * lookups by id. Either inflate overload creates the layout and passes its root to bind, and bind
 * can also wrap a view inflated elsewhere. bind finds twelve child views by id, casts the root to
 * LinearLayout and hands everything to the private constructor. The references are final and set
 * once, so each binding stays tied to one inflated view tree.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;
import com.allavio.android.user.widget.subscribe.SubscribeListGoodsInfoVIewGroup;

@SuppressWarnings("ALL")
public final class ItemSubscribeListPageBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; its LinearLayout
   * type matches the cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSubscribeListButton;

  @NonNull
  public final LinearLayout needPayLayout;

  @NonNull
  public final TextView needPayText;

  @NonNull
  public final TextView protectionText;

  @NonNull
  public final TextView tvSubscribeListBuyAgain;

  @NonNull
  public final TextView tvSubscribeListOrderReference;

  @NonNull
  public final TextView tvSubscribeListOrderStatus;

  @NonNull
  public final TextView tvSubscribeListPayFor;

  @NonNull
  public final TextView tvSubscribeListSummation;

  @NonNull
  public final TextView tvSubscribeListSummationPrice;

  @NonNull
  public final TextView tvSubscribeListSummationPriceSymbol;

  @NonNull
  public final SubscribeListGoodsInfoVIewGroup widgetSubscribeListBookList;

  /**
   * Private, so instances come only from bind, after every reference has been checked against
   * null.
   */
  private ItemSubscribeListPageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSubscribeListButton, @NonNull LinearLayout needPayLayout,
      @NonNull TextView needPayText, @NonNull TextView protectionText,
      @NonNull TextView tvSubscribeListBuyAgain, @NonNull TextView tvSubscribeListOrderReference,
      @NonNull TextView tvSubscribeListOrderStatus, @NonNull TextView tvSubscribeListPayFor,
      @NonNull TextView tvSubscribeListSummation, @NonNull TextView tvSubscribeListSummationPrice,
      @NonNull TextView tvSubscribeListSummationPriceSymbol,
      @NonNull SubscribeListGoodsInfoVIewGroup widgetSubscribeListBookList) {
    this.rootView = rootView;
    this.flSubscribeListButton = flSubscribeListButton;
    this.needPayLayout = needPayLayout;
    this.needPayText = needPayText;
    this.protectionText = protectionText;
    this.tvSubscribeListBuyAgain = tvSubscribeListBuyAgain;
    this.tvSubscribeListOrderReference = tvSubscribeListOrderReference;
    this.tvSubscribeListOrderStatus = tvSubscribeListOrderStatus;
    this.tvSubscribeListPayFor = tvSubscribeListPayFor;
    this.tvSubscribeListSummation = tvSubscribeListSummation;
    this.tvSubscribeListSummationPrice = tvSubscribeListSummationPrice;
    this.tvSubscribeListSummationPriceSymbol = tvSubscribeListSummationPriceSymbol;
    this.widgetSubscribeListBookList = widgetSubscribeListBookList;
  }

  /**
   * Returns the same LinearLayout that bind was given, not a new lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent-based layout params and
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ItemSubscribeListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false even when the caller asks to attach. The parent is still
    // passed so the inflater can build layout params for the root. Because inflate then returns
    // the layout root and not the parent, bind receives the view it expects, and the attach is
    // done by hand below.
    View root = inflater.inflate(R.layout.item_subscribe_list_page, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeListPageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each step assigns id first and then searches the children of rootView. The first null result
    // breaks out of the block, so the later lookups are skipped. The error names only that first
    // missing view, in the order written here.
    missingId: {
      id = R.id.fl_subscribe_list_button;
      FrameLayout flSubscribeListButton = ViewBindings.findChildViewById(rootView, id);
      if (flSubscribeListButton == null) {
        break missingId;
      }

      id = R.id.needPayLayout;
      LinearLayout needPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (needPayLayout == null) {
        break missingId;
      }

      id = R.id.needPayText;
      TextView needPayText = ViewBindings.findChildViewById(rootView, id);
      if (needPayText == null) {
        break missingId;
      }

      id = R.id.protectionText;
      TextView protectionText = ViewBindings.findChildViewById(rootView, id);
      if (protectionText == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_list_buy_again;
      TextView tvSubscribeListBuyAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeListBuyAgain == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_list_order_reference;
      TextView tvSubscribeListOrderReference = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeListOrderReference == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_list_order_status;
      TextView tvSubscribeListOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeListOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_list_pay_for;
      TextView tvSubscribeListPayFor = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeListPayFor == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_list_summation;
      TextView tvSubscribeListSummation = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeListSummation == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_list_summation_price;
      TextView tvSubscribeListSummationPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeListSummationPrice == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_list_summation_price_symbol;
      TextView tvSubscribeListSummationPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeListSummationPriceSymbol == null) {
        break missingId;
      }

      id = R.id.widget_subscribe_list_book_list;
      SubscribeListGoodsInfoVIewGroup widgetSubscribeListBookList = ViewBindings.findChildViewById(rootView, id);
      if (widgetSubscribeListBookList == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout, a case the null checks do not cover.
      return new ItemSubscribeListPageBinding((LinearLayout) rootView, flSubscribeListButton,
          needPayLayout, needPayText, protectionText, tvSubscribeListBuyAgain,
          tvSubscribeListOrderReference, tvSubscribeListOrderStatus, tvSubscribeListPayFor,
          tvSubscribeListSummation, tvSubscribeListSummationPrice,
          tvSubscribeListSummationPriceSymbol, widgetSubscribeListBookList);
    }
    // Turns the failing int id into its full resource name, of the form package:id/needPayLayout
    // when only the first lookup succeeded, so the message names the layout entry rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
