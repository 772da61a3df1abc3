/*
 * Wraps an inflated item_subscribe_list_img_list tree: a FrameLayout root, also exposed as
 * flSubscribeBookMain, plus a RecyclerView and a SubscribeListSingleGoodsInfoVIew. bind casts the
 * root, then looks up the two children in order and throws at the first one missing, so a binding
 * exists only when both are present. Nothing here sets an adapter or layout manager on the
 * RecyclerView.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;
import com.allavio.android.user.widget.subscribe.SubscribeListSingleGoodsInfoVIew;

public final class ItemSubscribeListImgListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind stores the cast root here.
   */
  @NonNull
  public final FrameLayout flSubscribeBookMain;

  @NonNull
  public final RecyclerView subscribeListRvBookList;

  @NonNull
  public final SubscribeListSingleGoodsInfoVIew subscribeListSingleGoodsInfo;

  private ItemSubscribeListImgListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSubscribeBookMain,
      @NonNull RecyclerView subscribeListRvBookList,
      @NonNull SubscribeListSingleGoodsInfoVIew subscribeListSingleGoodsInfo) {
    this.rootView = rootView;
    this.flSubscribeBookMain = flSubscribeBookMain;
    this.subscribeListRvBookList = subscribeListRvBookList;
    this.subscribeListSingleGoodsInfo = subscribeListSingleGoodsInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeListImgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeListImgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_subscribe_list_img_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeListImgListBinding bind(@NonNull View rootView) {
    // The cast runs before both lookups, so a root of another type throws ClassCastException
    // first.
    FrameLayout flSubscribeBookMain = (FrameLayout) rootView;

    // This child is checked first, so if both children are missing the message names
    // subscribe_list_rv_book_list.
    int id = R.id.subscribe_list_rv_book_list;
    RecyclerView subscribeListRvBookList = ViewBindings.findChildViewById(rootView, id);
    if (subscribeListRvBookList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.subscribe_list_single_goods_info;
    // The result is cast to SubscribeListSingleGoodsInfoVIew, so a different view type under this
    // id throws ClassCastException rather than the missing-view NullPointerException.
    SubscribeListSingleGoodsInfoVIew subscribeListSingleGoodsInfo = ViewBindings.findChildViewById(rootView, id);
    if (subscribeListSingleGoodsInfo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This is reached only when both children were found, and flSubscribeBookMain and the cast
    // root passed here are the same object.
    return new ItemSubscribeListImgListBinding((FrameLayout) rootView, flSubscribeBookMain,
        subscribeListRvBookList, subscribeListSingleGoodsInfo);
  }
}
