/*
 * Binds the user_subscribe_detail_template_2_goods_layout layout, whose root must be a FrameLayout
 * holding an ImageView and a TextView tag. The inflate overloads create the layout detached,
 * optionally add it to a parent, and pass the new root to bind. bind looks up both children and
 * fails with the missing id's name.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;

public final class UserSubscribeDetailTemplate2GoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView userSubscribeDetailTemplate2GoodsImage;

  @NonNull
  public final TextView userSubscribeDetailTemplate2GoodsTag;

  private UserSubscribeDetailTemplate2GoodsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView userSubscribeDetailTemplate2GoodsImage,
      @NonNull TextView userSubscribeDetailTemplate2GoodsTag) {
    this.rootView = rootView;
    this.userSubscribeDetailTemplate2GoodsImage = userSubscribeDetailTemplate2GoodsImage;
    this.userSubscribeDetailTemplate2GoodsTag = userSubscribeDetailTemplate2GoodsTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the returned root gets no
   * layout params derived from a parent.
   */
  @NonNull
  public static UserSubscribeDetailTemplate2GoodsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubscribeDetailTemplate2GoodsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and attaching
    // is done separately so the inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.user_subscribe_detail_template_2_goods_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubscribeDetailTemplate2GoodsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // The image is looked up before the tag, so if both are missing the error names the image id.
    missingId: {
      id = R.id.user_subscribe_detail_template_2_goods_image;
      ImageView userSubscribeDetailTemplate2GoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplate2GoodsImage == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_template_2_goods_tag;
      TextView userSubscribeDetailTemplate2GoodsTag = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplate2GoodsTag == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other view passed to bind
      // fails here with ClassCastException, after both child lookups have succeeded.
      return new UserSubscribeDetailTemplate2GoodsLayoutBinding((FrameLayout) rootView,
          userSubscribeDetailTemplate2GoodsImage, userSubscribeDetailTemplate2GoodsTag);
    }
    // id is the id of the lookup that returned null, converted to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
