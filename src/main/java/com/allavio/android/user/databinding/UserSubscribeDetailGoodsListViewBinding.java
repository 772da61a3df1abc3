/*
 * Binds a layout placed straight into a container that the caller supplies. The layout holds a
 * RecyclerView list, left and right title TextViews and a price view of a custom text type.
 * inflate adds the layout's views under parent and then binds parent itself, so the caller's
 * container becomes the root. bind checks the four ids in the order list, left title, price, right
 * title. Only when all four resolve does it build an instance with fields that never change;
 * otherwise it throws a NullPointerException naming the first id missing.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;
import com.widget.library.AssStyleTextView;

public final class UserSubscribeDetailGoodsListViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView userSubscribeDetailGoodsList;

  @NonNull
  public final TextView userSubscribeDetailGoodsListLeftTitle;

  @NonNull
  public final AssStyleTextView userSubscribeDetailGoodsListPrice;

  @NonNull
  public final TextView userSubscribeDetailGoodsListRightTitle;

  private UserSubscribeDetailGoodsListViewBinding(@NonNull View rootView,
      @NonNull RecyclerView userSubscribeDetailGoodsList,
      @NonNull TextView userSubscribeDetailGoodsListLeftTitle,
      @NonNull AssStyleTextView userSubscribeDetailGoodsListPrice,
      @NonNull TextView userSubscribeDetailGoodsListRightTitle) {
    this.rootView = rootView;
    this.userSubscribeDetailGoodsList = userSubscribeDetailGoodsList;
    this.userSubscribeDetailGoodsListLeftTitle = userSubscribeDetailGoodsListLeftTitle;
    this.userSubscribeDetailGoodsListPrice = userSubscribeDetailGoodsListPrice;
    this.userSubscribeDetailGoodsListRightTitle = userSubscribeDetailGoodsListRightTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubscribeDetailGoodsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check gives a named
    // NullPointerException before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the view is attached during inflation, no separate addView call is needed, and
    // parent must be a container that can hold these children.
    inflater.inflate(R.layout.user_subscribe_detail_goods_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static UserSubscribeDetailGoodsListViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.user_subscribe_detail_goods_list;
      RecyclerView userSubscribeDetailGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailGoodsList == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_goods_list_left_title;
      TextView userSubscribeDetailGoodsListLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailGoodsListLeftTitle == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_goods_list_price;
      // The lookup's generic result is cast at this assignment, so a view of another class under
      // this id fails here with ClassCastException instead of being treated as missing.
      AssStyleTextView userSubscribeDetailGoodsListPrice = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailGoodsListPrice == null) {
        break missingId;
      }

      // Reaching this lookup means the list, the left title and the price were all found, so a
      // failure here names only the right title's id.
      id = R.id.user_subscribe_detail_goods_list_right_title;
      TextView userSubscribeDetailGoodsListRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailGoodsListRightTitle == null) {
        break missingId;
      }

      return new UserSubscribeDetailGoodsListViewBinding(rootView, userSubscribeDetailGoodsList,
          userSubscribeDetailGoodsListLeftTitle, userSubscribeDetailGoodsListPrice,
          userSubscribeDetailGoodsListRightTitle);
    }
    // id holds whichever lookup failed last, and getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
