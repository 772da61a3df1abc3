/*
 * Binds the dislike popup layout, whose root is a LinearLayout, to typed fields so callers reach
 * its icon and container without their own lookups. Either inflate overload builds the view tree
 * and hands its root to bind, which checks that the icon exists and then creates the binding.
 * Callers that already hold the tree call bind directly.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;

public final class WidgetDislikePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView indexIvRelatedGoodsDislike;

  @NonNull
  public final LinearLayout indexLlRelatedGoodsPopup;

  private WidgetDislikePopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView indexIvRelatedGoodsDislike,
      @NonNull LinearLayout indexLlRelatedGoodsPopup) {
    this.rootView = rootView;
    this.indexIvRelatedGoodsDislike = indexIvRelatedGoodsDislike;
    this.indexLlRelatedGoodsPopup = indexLlRelatedGoodsPopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDislikePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDislikePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view; the add happens just below, so a true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.widget_dislike_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDislikePopupBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.index_iv_related_goods_dislike;
      ImageView indexIvRelatedGoodsDislike = ViewBindings.findChildViewById(rootView, id);
      if (indexIvRelatedGoodsDislike == null) {
        break missingId;
      }

      // The popup container is the root view itself, so this field and rootView point to one
      // object; a root that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout indexLlRelatedGoodsPopup = (LinearLayout) rootView;

      return new WidgetDislikePopupBinding((LinearLayout) rootView, indexIvRelatedGoodsDislike,
          indexLlRelatedGoodsPopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
