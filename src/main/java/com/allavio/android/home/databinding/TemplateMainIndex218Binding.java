/*
 * Binds the template_main_index_218 layout, a FrameLayout root around one
 * GoodsListItemWaterfallView. Inflation by either overload ends in bind, which resolves that child
 * and stores the root both as rootView and as the public field layout_2.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;
import com.allavio.android.home.widget.GoodsListItemWaterfallView;

public final class TemplateMainIndex218Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GoodsListItemWaterfallView itemWaterfallHomeGoods;

  /**
   * Same object as the root returned by getRoot, set from the cast in bind rather than from a
   * lookup.
   */
  @NonNull
  public final FrameLayout layout_2;

  private TemplateMainIndex218Binding(@NonNull FrameLayout rootView,
      @NonNull GoodsListItemWaterfallView itemWaterfallHomeGoods,
      @NonNull FrameLayout layout_2) {
    this.rootView = rootView;
    this.itemWaterfallHomeGoods = itemWaterfallHomeGoods;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex218Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex218Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the FrameLayout root as the return value;
    // when attachToParent is true, the root is added after the parent's existing children, and a
    // null parent then throws.
    View root = inflater.inflate(R.layout.template_main_index_218, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex218Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_waterfall_home_goods;
      // If this child is missing, id is R.id.item_waterfall_home_goods and the exception names it.
      GoodsListItemWaterfallView itemWaterfallHomeGoods = ViewBindings.findChildViewById(rootView, id);
      if (itemWaterfallHomeGoods == null) {
        break missingId;
      }

      FrameLayout layout_2 = (FrameLayout) rootView;

      return new TemplateMainIndex218Binding((FrameLayout) rootView, itemWaterfallHomeGoods,
          layout_2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
