/*
 * Binds the index_item_related_goods_label_v465 layout, a FrameLayout root containing one
 * TextView. Both inflate overloads inflate that layout and pass it to bind, which also works on a
 * view inflated elsewhere. bind throws a NullPointerException carrying the resource name if the
 * TextView's ID is not found under the root, so a binding it returns always holds the label.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;

/**
 * The class generated to do view binding of layout {@code index_item_related_goods_label_v465}
 * Usage: {@code IndexItemRelatedGoodsLabelV465Binding.inflate(LayoutInflater)}
 */
public final class IndexItemRelatedGoodsLabelV465Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView indexTvRedLabelV465;

  private IndexItemRelatedGoodsLabelV465Binding(@NonNull FrameLayout rootView,
      @NonNull TextView indexTvRedLabelV465) {
    this.rootView = rootView;
    this.indexTvRedLabelV465 = indexTvRedLabelV465;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexItemRelatedGoodsLabelV465Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexItemRelatedGoodsLabelV465Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated root, not the parent, is returned, while parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.index_item_related_goods_label_v465, parent, false);
    // addView is called on parent directly, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexItemRelatedGoodsLabelV465Binding bind(@NonNull View rootView) {
    int id;
    // On a missing TextView the break leaves id set to its ID for the message below.
    missingId: {
      id = R.id.index_tv_red_label_v465;
      TextView indexTvRedLabelV465 = ViewBindings.findChildViewById(rootView, id);
      if (indexTvRedLabelV465 == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout or the cast throws.
      return new IndexItemRelatedGoodsLabelV465Binding((FrameLayout) rootView,
          indexTvRedLabelV465);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
