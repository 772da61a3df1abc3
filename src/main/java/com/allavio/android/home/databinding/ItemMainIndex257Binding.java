/*
 * Binds the item_main_index_257 layout, a RelativeLayout root with two images and two text views,
 * to typed fields. inflate creates the tree and optionally attaches it. bind then resolves each
 * child by id in field order and stops at the first one missing.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;

public final class ItemMainIndex257Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the RelativeLayout root itself, the same object as rootView.
   */
  @NonNull
  public final RelativeLayout mClRoot;

  @NonNull
  public final ImageView mIvLook;

  @NonNull
  public final ImageView mIvThumb;

  @NonNull
  public final TextView mTvSubTitle;

  @NonNull
  public final TextView mTvTitle;

  private ItemMainIndex257Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mClRoot, @NonNull ImageView mIvLook, @NonNull ImageView mIvThumb,
      @NonNull TextView mTvSubTitle, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mClRoot = mClRoot;
    this.mIvLook = mIvLook;
    this.mIvThumb = mIvThumb;
    this.mTvSubTitle = mTvSubTitle;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainIndex257Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainIndex257Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing, so root is the layout's own top view. With attachToParent
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_main_index_257, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static ItemMainIndex257Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Cast before the lookups, so a root of another type fails with ClassCastException and never
      // reaches the missing-view message.
      RelativeLayout mClRoot = (RelativeLayout) rootView;

      id = R.id.mIvLook;
      ImageView mIvLook = ViewBindings.findChildViewById(rootView, id);
      if (mIvLook == null) {
        break missingId;
      }

      id = R.id.mIvThumb;
      ImageView mIvThumb = ViewBindings.findChildViewById(rootView, id);
      if (mIvThumb == null) {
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

      return new ItemMainIndex257Binding((RelativeLayout) rootView, mClRoot, mIvLook, mIvThumb,
          mTvSubTitle, mTvTitle);
    }
    // Reached only through a break, with id still on the child that was not found. For example, it
    // holds mIvThumb's id when mIvLook was found and mIvThumb was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
