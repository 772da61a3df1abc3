/*
 * Binds the views of activity_subscribe_list_layout to typed final fields, so callers need no
 * lookups of their own. An inflate overload inflates the layout and hands its root to bind, or a
 * caller can call bind on a root it already holds. bind looks up six ids below that root in a
 * fixed order. It throws at the first id it cannot find; otherwise it builds the holder through
 * the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.allavio.android.user.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySubscribeListLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to LinearLayout so getRoot can return that type rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSubscribeListBack;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager svpSubscribeList;

  @NonNull
  public final TextView userSubscribeListTip;

  @NonNull
  public final FrameLayout userSubscribeListTipBack;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySubscribeListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSubscribeListBack, @NonNull FrameLayout frameLayout,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager svpSubscribeList,
      @NonNull TextView userSubscribeListTip, @NonNull FrameLayout userSubscribeListTipBack) {
    this.rootView = rootView;
    this.flSubscribeListBack = flSubscribeListBack;
    this.frameLayout = frameLayout;
    this.magicIndicator = magicIndicator;
    this.svpSubscribeList = svpSubscribeList;
    this.userSubscribeListTip = userSubscribeListTip;
    this.userSubscribeListTipBack = userSubscribeListTipBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root and
    // parent only supplies layout params; the attach is done by hand below.
    View root = inflater.inflate(R.layout.activity_subscribe_list_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored just before its lookup, so a break leaves id naming the missing view;
      // e.g. if only svp_subscribe_list is absent, the first three lookups succeed, the fourth
      // breaks, and id holds R.id.svp_subscribe_list.
      id = R.id.fl_subscribe_list_back;
      FrameLayout flSubscribeListBack = ViewBindings.findChildViewById(rootView, id);
      if (flSubscribeListBack == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.svp_subscribe_list;
      ViewPager svpSubscribeList = ViewBindings.findChildViewById(rootView, id);
      if (svpSubscribeList == null) {
        break missingId;
      }

      id = R.id.user_subscribe_list_tip;
      TextView userSubscribeListTip = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeListTip == null) {
        break missingId;
      }

      id = R.id.user_subscribe_list_tip_back;
      FrameLayout userSubscribeListTipBack = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeListTipBack == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; the cast throws ClassCastException if
      // the root given to bind is not a LinearLayout.
      return new ActivitySubscribeListLayoutBinding((LinearLayout) rootView, flSubscribeListBack,
          frameLayout, magicIndicator, svpSubscribeList, userSubscribeListTip,
          userSubscribeListTipBack);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in id/ followed by the missing name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
