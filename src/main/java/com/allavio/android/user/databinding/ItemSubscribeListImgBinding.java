/*
 * Wraps an inflated item_subscribe_list_img tree: a FrameLayout root, also exposed as
 * flSubscribeListImageMain, and one ImageView child. Since there is only one lookup, bind checks
 * it and throws inline rather than using a labeled block. Both inflate methods reach bind after
 * inflating.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;

public final class ItemSubscribeListImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final FrameLayout flSubscribeListImageMain;

  @NonNull
  public final ImageView ivSubscribeListImg;

  private ItemSubscribeListImgBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSubscribeListImageMain, @NonNull ImageView ivSubscribeListImg) {
    this.rootView = rootView;
    this.flSubscribeListImageMain = flSubscribeListImageMain;
    this.ivSubscribeListImg = ivSubscribeListImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeListImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeListImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params only, and attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_subscribe_list_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeListImgBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root that is not a FrameLayout throws ClassCastException before
    // the child is looked up.
    FrameLayout flSubscribeListImageMain = (FrameLayout) rootView;

    int id = R.id.iv_subscribe_list_img;
    ImageView ivSubscribeListImg = ViewBindings.findChildViewById(rootView, id);
    // A null result means no descendant has the id, and the message then ends with
    // id/iv_subscribe_list_img.
    if (ivSubscribeListImg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemSubscribeListImgBinding((FrameLayout) rootView, flSubscribeListImageMain,
        ivSubscribeListImg);
  }
}
