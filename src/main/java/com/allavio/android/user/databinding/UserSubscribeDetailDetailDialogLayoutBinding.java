/*
 * Binds a layout to a container that the caller supplies, holding a close ImageView, a ListView
 * and a title TextView. Unlike the standalone bindings, inflate puts the layout's views directly
 * into parent. bind then takes parent itself as the root, so getRoot returns the caller's
 * container rather than a new view. bind looks up the close button, the list and the title in that
 * order, and throws a NullPointerException naming the first one missing.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;

public final class UserSubscribeDetailDetailDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView subscribeDetailDetailDialogClose;

  @NonNull
  public final ListView subscribeDetailDetailDialogList;

  @NonNull
  public final TextView subscribeDetailDetailDialogTitle;

  private UserSubscribeDetailDetailDialogLayoutBinding(@NonNull View rootView,
      @NonNull ImageView subscribeDetailDetailDialogClose,
      @NonNull ListView subscribeDetailDetailDialogList,
      @NonNull TextView subscribeDetailDetailDialogTitle) {
    this.rootView = rootView;
    this.subscribeDetailDetailDialogClose = subscribeDetailDetailDialogClose;
    this.subscribeDetailDetailDialogList = subscribeDetailDetailDialogList;
    this.subscribeDetailDetailDialogTitle = subscribeDetailDetailDialogTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubscribeDetailDetailDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation is not checked at run time, so this explicit check fails with the name
    // "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views under parent. Binding parent afterwards
    // is what lets the lookups below find them as its children.
    inflater.inflate(R.layout.user_subscribe_detail_detail_dialog_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static UserSubscribeDetailDetailDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // If parent already held views with these ids, the search may return those views instead of
    // the ones just inflated.
    missingId: {
      id = R.id.subscribe_detail_detail_dialog_close;
      ImageView subscribeDetailDetailDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDetailDetailDialogClose == null) {
        break missingId;
      }

      id = R.id.subscribe_detail_detail_dialog_list;
      ListView subscribeDetailDetailDialogList = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDetailDetailDialogList == null) {
        break missingId;
      }

      id = R.id.subscribe_detail_detail_dialog_title;
      TextView subscribeDetailDetailDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDetailDetailDialogTitle == null) {
        break missingId;
      }

      // There is no cast here, because the root is whatever container the caller passed in.
      return new UserSubscribeDetailDetailDialogLayoutBinding(rootView,
          subscribeDetailDetailDialogClose, subscribeDetailDetailDialogList,
          subscribeDetailDetailDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
