/*
 * Binds the item_main_goods_211 layout, a RoundLinearLayout root holding an image and three text
 * views, to typed fields. Callers either call inflate, which loads the layout and hands the root
 * to bind, or call bind on a root inflated elsewhere. bind looks up each child by id in a fixed
 * order and builds the binding only when all four are found, so every public field is non-null
 * once constructed.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;
import com.widget.library.roundlayout.RoundLinearLayout;

public final class ItemMainGoods211Binding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView visitTextView;

  private ItemMainGoods211Binding(@NonNull RoundLinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView timeTextView, @NonNull TextView titleView,
      @NonNull TextView visitTextView) {
    this.rootView = rootView;
    this.image = image;
    this.timeTextView = timeTextView;
    this.titleView = titleView;
    this.visitTextView = visitTextView;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainGoods211Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainGoods211Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_goods_211, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainGoods211Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // If image is found but timeTextView is not, id still holds R.id.timeTextView at the break, so
    // the exception names timeTextView.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.visitTextView;
      TextView visitTextView = ViewBindings.findChildViewById(rootView, id);
      if (visitTextView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a RoundLinearLayout.
      return new ItemMainGoods211Binding((RoundLinearLayout) rootView, image, timeTextView,
          titleView, visitTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
