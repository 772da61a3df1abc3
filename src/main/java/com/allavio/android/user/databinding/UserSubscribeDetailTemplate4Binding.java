/*
 * Binds the template-4 subscription detail layout to typed final fields. Its LinearLayout root
 * holds a button frame, two button texts, a pay label, a price view and a RecyclerView. Both
 * inflate overloads inflate R.layout.user_subscribe_detail_template_4 and pass the result to bind.
 * bind looks up each child by id and either builds the instance or throws, naming the first id it
 * could not find. Callers keep the instance and show getRoot.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;
import com.widget.library.widget.EpetPriceView;

/**
 * 类的功能描述-->订购详情显示的模板4
 */
public final class UserSubscribeDetailTemplate4Binding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final TextView lookAllButton;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final TextView payLeftText;

  @NonNull
  public final EpetPriceView priceText;

  @NonNull
  public final RecyclerView userSubscribeDetailTemplate4List;

  private UserSubscribeDetailTemplate4Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buttonLayout, @NonNull TextView lookAllButton,
      @NonNull TextView payButton, @NonNull TextView payLeftText,
      @NonNull EpetPriceView priceText,
      @NonNull RecyclerView userSubscribeDetailTemplate4List) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.lookAllButton = lookAllButton;
    this.payButton = payButton;
    this.payLeftText = payLeftText;
    this.priceText = priceText;
    this.userSubscribeDetailTemplate4List = userSubscribeDetailTemplate4List;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubscribeDetailTemplate4Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubscribeDetailTemplate4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching happens
    // below instead, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.user_subscribe_detail_template_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubscribeDetailTemplate4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it holding the id that was not
      // found; the lookups run in this order, so the first absent view is the one reported.
      id = R.id.buttonLayout;
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.lookAllButton;
      TextView lookAllButton = ViewBindings.findChildViewById(rootView, id);
      if (lookAllButton == null) {
        break missingId;
      }

      id = R.id.payButton;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.payLeftText;
      TextView payLeftText = ViewBindings.findChildViewById(rootView, id);
      if (payLeftText == null) {
        break missingId;
      }

      id = R.id.priceText;
      EpetPriceView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_template_4_list;
      RecyclerView userSubscribeDetailTemplate4List = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplate4List == null) {
        break missingId;
      }

      // Reached only when all six lookups return views; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new UserSubscribeDetailTemplate4Binding((LinearLayout) rootView, buttonLayout,
          lookAllButton, payButton, payLeftText, priceText, userSubscribeDetailTemplate4List);
    }
    // getResourceName turns the int id into its full package:type/name form for the message, so
    // the error names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
