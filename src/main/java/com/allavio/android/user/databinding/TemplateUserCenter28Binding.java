/*
 * Holds typed references to the views of the template_user_center_28 layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated root to bind. Both paths end in bind, which looks up each required child by
 * id and only then builds the instance through the private constructor. Once built, the public
 * fields are final and point at views inside the tree returned by getRoot.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.user.R;
import com.allavio.android.user.widget.LogisticsInfoViewFlipper;

public final class TemplateUserCenter28Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainHorizontalListView goodsList;

  @NonNull
  public final ImageView imageTopArrow;

  @NonNull
  public final ImageView ivSubscribeHeadLeft;

  @NonNull
  public final ImageView ivSubscribeHeadRight;

  @NonNull
  public final LinearLayout llTemplate28Main;

  @NonNull
  public final RelativeLayout rlSubscribeHeadMain;

  @NonNull
  public final TextView tvSubscribeHeadTipMessage;

  @NonNull
  public final LogisticsInfoViewFlipper vfSubscribeEntrance;

  private TemplateUserCenter28Binding(@NonNull LinearLayout rootView,
      @NonNull MainHorizontalListView goodsList, @NonNull ImageView imageTopArrow,
      @NonNull ImageView ivSubscribeHeadLeft, @NonNull ImageView ivSubscribeHeadRight,
      @NonNull LinearLayout llTemplate28Main, @NonNull RelativeLayout rlSubscribeHeadMain,
      @NonNull TextView tvSubscribeHeadTipMessage,
      @NonNull LogisticsInfoViewFlipper vfSubscribeEntrance) {
    this.rootView = rootView;
    this.goodsList = goodsList;
    this.imageTopArrow = imageTopArrow;
    this.ivSubscribeHeadLeft = ivSubscribeHeadLeft;
    this.ivSubscribeHeadRight = ivSubscribeHeadRight;
    this.llTemplate28Main = llTemplate28Main;
    this.rlSubscribeHeadMain = rlSubscribeHeadMain;
    this.tvSubscribeHeadTipMessage = tvSubscribeHeadTipMessage;
    this.vfSubscribeEntrance = vfSubscribeEntrance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateUserCenter28Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root has no container to resolve its layout
    // parameters against and is returned detached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateUserCenter28Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still using false lets parent supply layout parameters for the root,
    // and the add is done separately below; a true attachToParent therefore needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.template_user_center_28, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateUserCenter28Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.goodsList;
      MainHorizontalListView goodsList = ViewBindings.findChildViewById(rootView, id);
      if (goodsList == null) {
        break missingId;
      }

      id = R.id.image_top_arrow;
      ImageView imageTopArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageTopArrow == null) {
        break missingId;
      }

      id = R.id.iv_subscribe_head_left;
      ImageView ivSubscribeHeadLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribeHeadLeft == null) {
        break missingId;
      }

      id = R.id.iv_subscribe_head_right;
      ImageView ivSubscribeHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribeHeadRight == null) {
        break missingId;
      }

      // The root itself serves as this view, so it needs no lookup and can never be reported
      // missing; a root that is not a LinearLayout fails here with ClassCastException instead.
      LinearLayout llTemplate28Main = (LinearLayout) rootView;

      id = R.id.rl_subscribe_head_main;
      RelativeLayout rlSubscribeHeadMain = ViewBindings.findChildViewById(rootView, id);
      if (rlSubscribeHeadMain == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_head_tip_message;
      TextView tvSubscribeHeadTipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeHeadTipMessage == null) {
        break missingId;
      }

      id = R.id.vf_subscribe_entrance;
      LogisticsInfoViewFlipper vfSubscribeEntrance = ViewBindings.findChildViewById(rootView, id);
      if (vfSubscribeEntrance == null) {
        break missingId;
      }

      return new TemplateUserCenter28Binding((LinearLayout) rootView, goodsList, imageTopArrow,
          ivSubscribeHeadLeft, ivSubscribeHeadRight, llTemplate28Main, rlSubscribeHeadMain,
          tvSubscribeHeadTipMessage, vfSubscribeEntrance);
    }
    // For example, if goodsList is found but image_top_arrow is not, id still holds
    // R.id.image_top_arrow and the message ends with the resource name id/image_top_arrow. Checks
    // run in field order, so when several views are absent the first one in that order is the one
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
