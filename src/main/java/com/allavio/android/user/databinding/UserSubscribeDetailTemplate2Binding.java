/*
 * Holds typed references to the views of the user_subscribe_detail_template_2 layout after that
 * layout has been placed inside a caller's ViewGroup. inflate adds the layout's views straight
 * into the given parent and then hands that parent to bind, so the parent becomes the binding's
 * root. bind looks up three SubscribeDetailTemplate2PlanView children, two TextViews, a plain
 * View, a LinearLayout and an ImageView in a fixed order. It builds the binding only when all
 * eight are found; otherwise it throws, naming the first id that was missing.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;
import com.allavio.android.user.widget.subscribe.SubscribeDetailTemplate2PlanView;

/**
 * Instances come only from bind because the constructor is private, and every field is final and
 * set once.
 */
public final class UserSubscribeDetailTemplate2Binding implements ViewBinding {
  /**
   * Holds the view passed to bind; after inflate this is the caller's parent, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SubscribeDetailTemplate2PlanView userSubscribeDetailTemplate2Plan1;

  @NonNull
  public final SubscribeDetailTemplate2PlanView userSubscribeDetailTemplate2Plan2;

  @NonNull
  public final SubscribeDetailTemplate2PlanView userSubscribeDetailTemplate2Plan3;

  @NonNull
  public final TextView userSubscribeDetailTemplatePlanLeftTitle;

  @NonNull
  public final View userSubscribeDetailTemplatePlanLine;

  @NonNull
  public final LinearLayout userSubscribeDetailTemplatePlanMoreGroup;

  @NonNull
  public final ImageView userSubscribeDetailTemplatePlanRightIcon;

  @NonNull
  public final TextView userSubscribeDetailTemplatePlanRightTitle;

  /**
   * Called only by bind after every lookup has succeeded, so none of the stored references is
   * null.
   */
  private UserSubscribeDetailTemplate2Binding(@NonNull View rootView,
      @NonNull SubscribeDetailTemplate2PlanView userSubscribeDetailTemplate2Plan1,
      @NonNull SubscribeDetailTemplate2PlanView userSubscribeDetailTemplate2Plan2,
      @NonNull SubscribeDetailTemplate2PlanView userSubscribeDetailTemplate2Plan3,
      @NonNull TextView userSubscribeDetailTemplatePlanLeftTitle,
      @NonNull View userSubscribeDetailTemplatePlanLine,
      @NonNull LinearLayout userSubscribeDetailTemplatePlanMoreGroup,
      @NonNull ImageView userSubscribeDetailTemplatePlanRightIcon,
      @NonNull TextView userSubscribeDetailTemplatePlanRightTitle) {
    this.rootView = rootView;
    this.userSubscribeDetailTemplate2Plan1 = userSubscribeDetailTemplate2Plan1;
    this.userSubscribeDetailTemplate2Plan2 = userSubscribeDetailTemplate2Plan2;
    this.userSubscribeDetailTemplate2Plan3 = userSubscribeDetailTemplate2Plan3;
    this.userSubscribeDetailTemplatePlanLeftTitle = userSubscribeDetailTemplatePlanLeftTitle;
    this.userSubscribeDetailTemplatePlanLine = userSubscribeDetailTemplatePlanLine;
    this.userSubscribeDetailTemplatePlanMoreGroup = userSubscribeDetailTemplatePlanMoreGroup;
    this.userSubscribeDetailTemplatePlanRightIcon = userSubscribeDetailTemplatePlanRightIcon;
    this.userSubscribeDetailTemplatePlanRightTitle = userSubscribeDetailTemplatePlanRightTitle;
  }

  /**
   * Returns the container that was bound, which after inflate is the parent passed in, not a view
   * of this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The explicit check turns a null parent into a NullPointerException named parent before any
   * inflation happens.
   */
  @NonNull
  public static UserSubscribeDetailTemplate2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the new views to parent as it inflates
    // them, so binding parent finds them among its descendants.
    inflater.inflate(R.layout.user_subscribe_detail_template_2, parent);
    return bind(parent);
  }

  /**
   * Searches below rootView for each id in turn. The order decides which id the error reports when
   * several are missing: if both plan2 and the right icon are absent, only plan2's resource name
   * appears.
   */
  @NonNull
  public static UserSubscribeDetailTemplate2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and only the full success
    // path reaches the return inside it.
    missingId: {
      id = R.id.user_subscribe_detail_template2_plan1;
      SubscribeDetailTemplate2PlanView userSubscribeDetailTemplate2Plan1 = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplate2Plan1 == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_template2_plan2;
      SubscribeDetailTemplate2PlanView userSubscribeDetailTemplate2Plan2 = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplate2Plan2 == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_template2_plan3;
      SubscribeDetailTemplate2PlanView userSubscribeDetailTemplate2Plan3 = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplate2Plan3 == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_template_plan_left_title;
      TextView userSubscribeDetailTemplatePlanLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplatePlanLeftTitle == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_template_plan_line;
      View userSubscribeDetailTemplatePlanLine = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplatePlanLine == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_template_plan_more_group;
      LinearLayout userSubscribeDetailTemplatePlanMoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplatePlanMoreGroup == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_template_plan_right_icon;
      ImageView userSubscribeDetailTemplatePlanRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplatePlanRightIcon == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_template_plan_right_title;
      TextView userSubscribeDetailTemplatePlanRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplatePlanRightTitle == null) {
        break missingId;
      }

      return new UserSubscribeDetailTemplate2Binding(rootView, userSubscribeDetailTemplate2Plan1,
          userSubscribeDetailTemplate2Plan2, userSubscribeDetailTemplate2Plan3,
          userSubscribeDetailTemplatePlanLeftTitle, userSubscribeDetailTemplatePlanLine,
          userSubscribeDetailTemplatePlanMoreGroup, userSubscribeDetailTemplatePlanRightIcon,
          userSubscribeDetailTemplatePlanRightTitle);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null;
    // getResourceName turns it into a package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's NonNull result contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
