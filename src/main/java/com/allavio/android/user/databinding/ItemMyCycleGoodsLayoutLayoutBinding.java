/*
 * Binds the item_my_cycle_goods_layout_layout resource, exposing its LinearLayout root, a goOrder
 * LinearLayout and a MainHorizontalListView. inflate produces a detached root, attaches it when
 * asked, and always finishes in bind, which accepts the tree only if both children are found.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.user.R;

public final class ItemMyCycleGoodsLayoutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout goOrder;

  @NonNull
  public final MainHorizontalListView listView;

  private ItemMyCycleGoodsLayoutLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goOrder, @NonNull MainHorizontalListView listView) {
    this.rootView = rootView;
    this.goOrder = goOrder;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCycleGoodsLayoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and is returned through bind.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCycleGoodsLayoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_cycle_goods_layout_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCycleGoodsLayoutLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // goOrder is checked before listView, so when both are missing only goOrder is named.
    missingId: {
      id = R.id.goOrder;
      LinearLayout goOrder = ViewBindings.findChildViewById(rootView, id);
      if (goOrder == null) {
        break missingId;
      }

      id = R.id.listView;
      // listView is typed as MainHorizontalListView; a view with this id of another class fails
      // the assignment with ClassCastException.
      MainHorizontalListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new ItemMyCycleGoodsLayoutLayoutBinding((LinearLayout) rootView, goOrder, listView);
    }
    // id holds the lookup that failed; getResourceName turns it into a readable package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
