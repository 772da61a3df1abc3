/*
 * Binds the template-5 item row, a LinearLayout with a title text and a value text. inflate loads
 * R.layout.user_subscribe_detail_template_5_item and calls bind, which resolves both texts by id.
 * bind returns the binding or throws naming whichever is missing first.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;

/**
 * 类的功能描述-->订购详情模板5条目的布局文件ViewBinding
 */
public final class UserSubscribeDetailTemplate5ItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userSubscribeDetailTemplate5ItemTitle;

  @NonNull
  public final TextView userSubscribeDetailTemplate5ItemValue;

  private UserSubscribeDetailTemplate5ItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userSubscribeDetailTemplate5ItemTitle,
      @NonNull TextView userSubscribeDetailTemplate5ItemValue) {
    this.rootView = rootView;
    this.userSubscribeDetailTemplate5ItemTitle = userSubscribeDetailTemplate5ItemTitle;
    this.userSubscribeDetailTemplate5ItemValue = userSubscribeDetailTemplate5ItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubscribeDetailTemplate5ItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubscribeDetailTemplate5ItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.user_subscribe_detail_template_5_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubscribeDetailTemplate5ItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report exactly the view that
      // failed.
      id = R.id.user_subscribe_detail_template_5_item_title;
      TextView userSubscribeDetailTemplate5ItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplate5ItemTitle == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_template_5_item_value;
      TextView userSubscribeDetailTemplate5ItemValue = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplate5ItemValue == null) {
        break missingId;
      }

      // Built only when both texts were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new UserSubscribeDetailTemplate5ItemBinding((LinearLayout) rootView,
          userSubscribeDetailTemplate5ItemTitle, userSubscribeDetailTemplate5ItemValue);
    }
    // The resource name of the failing id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
