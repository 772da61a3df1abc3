/*
 * Binds the item_main_index_224 layout, whose root is itself a MainMultiItemListView, so the
 * binding holds that one view twice: as the root and as listview. inflate loads the layout and
 * delegates to bind, which needs no id lookup at all.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allavio.android.home.R;
import com.allavio.android.home.widget.MainMultiItemListView;

public final class ItemMainIndex224Binding implements ViewBinding {
  @NonNull
  private final MainMultiItemListView rootView;

  @NonNull
  public final MainMultiItemListView listview;

  private ItemMainIndex224Binding(@NonNull MainMultiItemListView rootView,
      @NonNull MainMultiItemListView listview) {
    this.rootView = rootView;
    this.listview = listview;
  }

  @Override
  @NonNull
  public MainMultiItemListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainIndex224Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainIndex224Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since attaching is done by addView rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.item_main_index_224, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainIndex224Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the root's type. Any other view class fails here with
    // ClassCastException.
    MainMultiItemListView listview = (MainMultiItemListView) rootView;

    return new ItemMainIndex224Binding((MainMultiItemListView) rootView, listview);
  }
}
