/*
 * Typed view holder for template_main_index_241_goods, whose root is a ConstraintLayout holding a
 * goods image, an icon, a StyleTextView price and a title. bind is the single place where child
 * ids are resolved, and both inflate overloads produce a view and then call it. The lookups run in
 * the order img_goods, mIvIcon, mTvPrice, mTvTitle and stop at the first miss with a
 * NullPointerException naming that id.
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

import com.allavio.android.home.R;
import com.widget.library.StyleTextView;

public final class TemplateMainIndex241GoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final ImageView mIvIcon;

  @NonNull
  public final StyleTextView mTvPrice;

  @NonNull
  public final TextView mTvTitle;

  /**
   * This only stores the references. bind has already checked each one.
   */
  private TemplateMainIndex241GoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGoods, @NonNull ImageView mIvIcon, @NonNull StyleTextView mTvPrice,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.imgGoods = imgGoods;
    this.mIvIcon = mIvIcon;
    this.mTvPrice = mTvPrice;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex241GoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is unattached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex241GoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, so bind always gets the layout's own root. Adding the
    // view to parent is a separate, optional step.
    View root = inflater.inflate(R.layout.template_main_index_241_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex241GoodsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.img_goods;
      ImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.mIvIcon;
      ImageView mIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (mIvIcon == null) {
        break missingId;
      }

      id = R.id.mTvPrice;
      // The price view must be a StyleTextView. Any other view type under mTvPrice throws
      // ClassCastException here.
      StyleTextView mTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvPrice == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found, so a root of
      // the wrong type fails at this point.
      return new TemplateMainIndex241GoodsBinding((ConstraintLayout) rootView, imgGoods, mIvIcon,
          mTvPrice, mTvTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
