/*
 * Binds the item_template_user_center_20 layout, a LinearLayout row holding a badge text view, an
 * image, a divider view and two text views. The inflate overloads produce the root and hand it to
 * bind. bind looks up six descendants by id in a fixed order and throws on the first one missing.
 * The root itself is stored twice, as rootView and as llUserCenterItemMenu, so callers can reach
 * it under either name.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.widget.badeview.BGABadgeTextView;
import com.allavio.android.user.R;

@SuppressWarnings("ALL")
public final class ItemTemplateUserCenter20Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGABadgeTextView btvUserCenterItemMenu;

  @NonNull
  public final FrameLayout flUserCenterSinleMenu;

  @NonNull
  public final ImageView ivUserCenterItemMenu;

  /**
   * Typed as plain View because bind only checks that a view with this id exists, whatever its
   * class.
   */
  @NonNull
  public final View line;

  /**
   * Same object as rootView; bind takes it by cast, not by lookup.
   */
  @NonNull
  public final LinearLayout llUserCenterItemMenu;

  @NonNull
  public final TextView textNumberView;

  @NonNull
  public final TextView titleView;

  private ItemTemplateUserCenter20Binding(@NonNull LinearLayout rootView,
      @NonNull BGABadgeTextView btvUserCenterItemMenu, @NonNull FrameLayout flUserCenterSinleMenu,
      @NonNull ImageView ivUserCenterItemMenu, @NonNull View line,
      @NonNull LinearLayout llUserCenterItemMenu, @NonNull TextView textNumberView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.btvUserCenterItemMenu = btvUserCenterItemMenu;
    this.flUserCenterSinleMenu = flUserCenterSinleMenu;
    this.ivUserCenterItemMenu = ivUserCenterItemMenu;
    this.line = line;
    this.llUserCenterItemMenu = llUserCenterItemMenu;
    this.textNumberView = textNumberView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateUserCenter20Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateUserCenter20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so root is the layout's own LinearLayout, which bind
    // expects. Attaching, when asked, goes through parent.addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_template_user_center_20, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateUserCenter20Binding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves id pointing at the first view
    // not found.
    missingId: {
      id = R.id.btv_user_center_item_menu;
      BGABadgeTextView btvUserCenterItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (btvUserCenterItemMenu == null) {
        break missingId;
      }

      id = R.id.fl_user_center_sinle_menu;
      FrameLayout flUserCenterSinleMenu = ViewBindings.findChildViewById(rootView, id);
      if (flUserCenterSinleMenu == null) {
        break missingId;
      }

      id = R.id.iv_user_center_item_menu;
      ImageView ivUserCenterItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCenterItemMenu == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root carries this id, and findChildViewById searches only descendants, so the root is
      // cast directly instead of looked up. This step has no null check and cannot break out of
      // the block.
      LinearLayout llUserCenterItemMenu = (LinearLayout) rootView;

      id = R.id.textNumberView;
      TextView textNumberView = ViewBindings.findChildViewById(rootView, id);
      if (textNumberView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout a second time for the root field; both casts yield the
      // same reference.
      return new ItemTemplateUserCenter20Binding((LinearLayout) rootView, btvUserCenterItemMenu,
          flUserCenterSinleMenu, ivUserCenterItemMenu, line, llUserCenterItemMenu, textNumberView,
          titleView);
    }
    // id still holds the value set just before the failed lookup. A missing line view, for
    // instance, gives a message ending in id/line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
