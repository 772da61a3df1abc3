/*
 * Binds the view_template256 layout, with a ConstraintLayout root, to two images, two text views
 * and the EpetMoneyView held in mTvGoodsPrice. Both inflate overloads end in bind. bind resolves
 * the five ids in field order and either builds the binding with all of them or throws a
 * NullPointerException naming the first missing id.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.widget.EpetMoneyView;
import com.allavio.android.home.R;

public final class ViewTemplate256Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvGoodsThumb;

  @NonNull
  public final ImageView mIvThumb;

  /**
   * Typed as EpetMoneyView, so the view under this id must be that class or a subclass. Otherwise
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EpetMoneyView mTvGoodsPrice;

  @NonNull
  public final TextView mTvLikeNumber;

  @NonNull
  public final TextView mTvTitle;

  private ViewTemplate256Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvGoodsThumb, @NonNull ImageView mIvThumb,
      @NonNull EpetMoneyView mTvGoodsPrice, @NonNull TextView mTvLikeNumber,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mIvGoodsThumb = mIvGoodsThumb;
    this.mIvThumb = mIvThumb;
    this.mTvGoodsPrice = mTvGoodsPrice;
    this.mTvLikeNumber = mTvLikeNumber;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplate256Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTemplate256Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Adding to it happens below, once, and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.view_template256, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplate256Binding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Each id is recorded before its search so the exit path can name it. If mTvLikeNumber is
      // absent, both images and the price view are found, the fourth check breaks, and mTvTitle is
      // not searched.
      id = R.id.mIvGoodsThumb;
      ImageView mIvGoodsThumb = ViewBindings.findChildViewById(rootView, id);
      if (mIvGoodsThumb == null) {
        break missingId;
      }

      id = R.id.mIvThumb;
      ImageView mIvThumb = ViewBindings.findChildViewById(rootView, id);
      if (mIvThumb == null) {
        break missingId;
      }

      id = R.id.mTvGoodsPrice;
      EpetMoneyView mTvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.mTvLikeNumber;
      TextView mTvLikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (mTvLikeNumber == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // Construction runs only after all five checks pass, so no field is ever null. The root must
      // be a ConstraintLayout for the cast to succeed.
      return new ViewTemplate256Binding((ConstraintLayout) rootView, mIvGoodsThumb, mIvThumb,
          mTvGoodsPrice, mTvLikeNumber, mTvTitle);
    }
    // Converts the failing id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
