/*
 * Binds the item_main_index_243 layout, a CardView root with an image, a LinearLayout and two text
 * views, to typed final fields. inflate builds the tree and hands its root to bind. bind looks up
 * each child by id and builds the binding only when all four are found.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;

public final class ItemMainIndex243Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView mIvGoods;

  @NonNull
  public final LinearLayout mLlRoot;

  @NonNull
  public final TextView mTvSubTitle;

  @NonNull
  public final TextView mTvTitle;

  private ItemMainIndex243Binding(@NonNull CardView rootView, @NonNull ImageView mIvGoods,
      @NonNull LinearLayout mLlRoot, @NonNull TextView mTvSubTitle, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mIvGoods = mIvGoods;
    this.mLlRoot = mLlRoot;
    this.mTvSubTitle = mTvSubTitle;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainIndex243Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainIndex243Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attaching is done here and not by the inflater, root is the layout's own top view.
    // With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_main_index_243, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static ItemMainIndex243Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first missing child in this
    // order. For example, if both mLlRoot and mTvTitle are absent, only mLlRoot's resource is
    // named.
    missingId: {
      id = R.id.mIvGoods;
      ImageView mIvGoods = ViewBindings.findChildViewById(rootView, id);
      if (mIvGoods == null) {
        break missingId;
      }

      id = R.id.mLlRoot;
      LinearLayout mLlRoot = ViewBindings.findChildViewById(rootView, id);
      if (mLlRoot == null) {
        break missingId;
      }

      id = R.id.mTvSubTitle;
      TextView mTvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubTitle == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The CardView cast runs only after every lookup succeeds, so a root of another type throws
      // ClassCastException here.
      return new ItemMainIndex243Binding((CardView) rootView, mIvGoods, mLlRoot, mTvSubTitle,
          mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
