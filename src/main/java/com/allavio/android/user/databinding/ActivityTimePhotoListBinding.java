/*
 * Gives typed access to the four views of activity_time_photo_list under its LinearLayout root: an
 * ImageView, a ZLGridRecyclerView, a TextView and a Toolbar. inflate builds the layout and
 * forwards its root to bind. bind resolves headerBack, photoList, productPut and toolbar in that
 * order, and throws before any object is created if one is missing.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.view.ZLGridRecyclerView;
import com.allavio.android.user.R;

public final class ActivityTimePhotoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerBack;

  /**
   * Typed as ZLGridRecyclerView, so the layout must declare that class under R.id.photoList or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ZLGridRecyclerView photoList;

  @NonNull
  public final TextView productPut;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTimePhotoListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headerBack, @NonNull ZLGridRecyclerView photoList,
      @NonNull TextView productPut, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.headerBack = headerBack;
    this.photoList = photoList;
    this.productPut = productPut;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimePhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimePhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so bind gets the layout's own root rather than the
    // parent; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_time_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimePhotoListBinding bind(@NonNull View rootView) {
    int id;
    // e.g. if only productPut is missing, headerBack and photoList are found, the break leaves id
    // at R.id.productPut, and the message names productPut.
    missingId: {
      id = R.id.headerBack;
      ImageView headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.photoList;
      ZLGridRecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.productPut;
      TextView productPut = ViewBindings.findChildViewById(rootView, id);
      if (productPut == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; getRoot then returns it
      // with that type.
      return new ActivityTimePhotoListBinding((LinearLayout) rootView, headerBack, photoList,
          productPut, toolbar);
    }
    // id holds the first id whose lookup failed; its full resource name is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
