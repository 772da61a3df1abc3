/*
 * Binds the index_item_goods_template_221 layout: a FrameLayout root holding one
 * IndexRelatedGoodsView. Both inflate overloads inflate the layout and finish in bind, and bind
 * also binds a view inflated elsewhere. bind requires the goods view's ID to be present under the
 * root and throws when it is not, so a returned binding never carries a null field.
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
import com.allavio.android.home.widget.IndexRelatedGoodsView;

/**
 * The class generated to do view binding of layout {@code index_item_goods_template_221}
 * Usage: {@code IndexItemGoodsTemplate221Binding.inflate(LayoutInflater)}
 */
public final class IndexItemGoodsTemplate221Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IndexRelatedGoodsView indexRelatedWidgetGoodsView;

  private IndexItemGoodsTemplate221Binding(@NonNull FrameLayout rootView,
      @NonNull IndexRelatedGoodsView indexRelatedWidgetGoodsView) {
    this.rootView = rootView;
    this.indexRelatedWidgetGoodsView = indexRelatedWidgetGoodsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexItemGoodsTemplate221Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexItemGoodsTemplate221Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root, with parent used only for layout params.
    View root = inflater.inflate(R.layout.index_item_goods_template_221, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexItemGoodsTemplate221Binding bind(@NonNull View rootView) {
    int id;
    // A missing goods view breaks out with id still set to its ID.
    missingId: {
      id = R.id.index_related_widget_goods_view;
      IndexRelatedGoodsView indexRelatedWidgetGoodsView =
          ViewBindings.findChildViewById(rootView, id);
      if (indexRelatedWidgetGoodsView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a different root type throws ClassCastException.
      return new IndexItemGoodsTemplate221Binding((FrameLayout) rootView,
          indexRelatedWidgetGoodsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
