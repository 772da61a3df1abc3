/*
 * Binds the item_main_index_220 layout, a LinearLayout root wrapping one BigGoodsGroupView, to
 * typed fields. inflate loads the layout, attaches it only on request, and passes the root to
 * bind, which requires the bg_view_item child and throws otherwise.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;
import com.allavio.android.home.widget.BigGoodsGroupView;

public final class ItemMainIndex220Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BigGoodsGroupView bgViewItem;

  private ItemMainIndex220Binding(@NonNull LinearLayout rootView,
      @NonNull BigGoodsGroupView bgViewItem) {
    this.rootView = rootView;
    this.bgViewItem = bgViewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainIndex220Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainIndex220Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_index_220, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainIndex220Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // With a single required child, any failure here names bg_view_item. A root that is not a
    // LinearLayout fails later at the cast with ClassCastException.
    missingId: {
      id = R.id.bg_view_item;
      BigGoodsGroupView bgViewItem = ViewBindings.findChildViewById(rootView, id);
      if (bgViewItem == null) {
        break missingId;
      }

      return new ItemMainIndex220Binding((LinearLayout) rootView, bgViewItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
