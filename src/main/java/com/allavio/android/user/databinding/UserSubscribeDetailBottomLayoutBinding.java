/*
 * Binds the user_subscribe_detail_bottom_layout tree: a ConstraintLayout root and eleven required
 * children, two of them Barrier helpers. Both inflate overloads inflate the layout and finish in
 * bind, which checks the children one by one in a labeled block. The constructor runs only after
 * all eleven are found, so every public field is non-null. The first absent id ends the lookups
 * and surfaces as a NullPointerException naming that id.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;
import com.widget.library.AssStyleTextView;
import com.widget.library.widget.EpetPriceView;

public final class UserSubscribeDetailBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper placed from the edges of the views it references; it is
   * bound here like any other child and must exist.
   */
  @NonNull
  public final Barrier subscribeDetailBottomButtonBarrier;

  @NonNull
  public final TextView subscribeDetailBottomButtonLeft;

  @NonNull
  public final TextView subscribeDetailBottomButtonRight;

  @NonNull
  public final ImageView subscribeDetailBottomDetailIcon;

  @NonNull
  public final TextView subscribeDetailBottomDetailTitle;

  @NonNull
  public final EpetPriceView subscribeDetailBottomPrice1;

  @NonNull
  public final AssStyleTextView subscribeDetailBottomPrice2;

  @NonNull
  public final Barrier subscribeDetailBottomPriceBarrier;

  @NonNull
  public final TextView subscribeDetailBottomTip;

  @NonNull
  public final TextView subscribeDetailBottomTitle1;

  @NonNull
  public final TextView subscribeDetailBottomTitle2;

  /**
   * Only bind calls this, passing views it has already checked for null, in the same order as the
   * parameters.
   */
  private UserSubscribeDetailBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier subscribeDetailBottomButtonBarrier,
      @NonNull TextView subscribeDetailBottomButtonLeft,
      @NonNull TextView subscribeDetailBottomButtonRight,
      @NonNull ImageView subscribeDetailBottomDetailIcon,
      @NonNull TextView subscribeDetailBottomDetailTitle,
      @NonNull EpetPriceView subscribeDetailBottomPrice1,
      @NonNull AssStyleTextView subscribeDetailBottomPrice2,
      @NonNull Barrier subscribeDetailBottomPriceBarrier,
      @NonNull TextView subscribeDetailBottomTip, @NonNull TextView subscribeDetailBottomTitle1,
      @NonNull TextView subscribeDetailBottomTitle2) {
    this.rootView = rootView;
    this.subscribeDetailBottomButtonBarrier = subscribeDetailBottomButtonBarrier;
    this.subscribeDetailBottomButtonLeft = subscribeDetailBottomButtonLeft;
    this.subscribeDetailBottomButtonRight = subscribeDetailBottomButtonRight;
    this.subscribeDetailBottomDetailIcon = subscribeDetailBottomDetailIcon;
    this.subscribeDetailBottomDetailTitle = subscribeDetailBottomDetailTitle;
    this.subscribeDetailBottomPrice1 = subscribeDetailBottomPrice1;
    this.subscribeDetailBottomPrice2 = subscribeDetailBottomPrice2;
    this.subscribeDetailBottomPriceBarrier = subscribeDetailBottomPriceBarrier;
    this.subscribeDetailBottomTip = subscribeDetailBottomTip;
    this.subscribeDetailBottomTitle1 = subscribeDetailBottomTitle1;
    this.subscribeDetailBottomTitle2 = subscribeDetailBottomTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubscribeDetailBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubscribeDetailBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent build the root's layout params; the actual
    // attach is the addView below, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.user_subscribe_detail_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubscribeDetailBottomLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    // Every break skips the return at the end of this block, so the lines after it run only when a
    // lookup came back null.
    missingId: {
      id = R.id.subscribe_detail_bottom_button_barrier;
      // Barrier is a View subclass, so findChildViewById can return it like a widget.
      Barrier subscribeDetailBottomButtonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDetailBottomButtonBarrier == null) {
        break missingId;
      }

      id = R.id.subscribe_detail_bottom_button_left;
      TextView subscribeDetailBottomButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDetailBottomButtonLeft == null) {
        break missingId;
      }

      id = R.id.subscribe_detail_bottom_button_right;
      TextView subscribeDetailBottomButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDetailBottomButtonRight == null) {
        break missingId;
      }

      id = R.id.subscribe_detail_bottom_detail_icon;
      ImageView subscribeDetailBottomDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDetailBottomDetailIcon == null) {
        break missingId;
      }

      id = R.id.subscribe_detail_bottom_detail_title;
      TextView subscribeDetailBottomDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDetailBottomDetailTitle == null) {
        break missingId;
      }

      id = R.id.subscribe_detail_bottom_price1;
      // As with the other lookups, a view found under this id but of a different class throws
      // ClassCastException on assignment rather than being reported as missing.
      EpetPriceView subscribeDetailBottomPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDetailBottomPrice1 == null) {
        break missingId;
      }

      id = R.id.subscribe_detail_bottom_price2;
      AssStyleTextView subscribeDetailBottomPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDetailBottomPrice2 == null) {
        break missingId;
      }

      // The second barrier is checked after both price views, so a layout missing price2 and this
      // barrier reports only price2.
      id = R.id.subscribe_detail_bottom_price_barrier;
      Barrier subscribeDetailBottomPriceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDetailBottomPriceBarrier == null) {
        break missingId;
      }

      id = R.id.subscribe_detail_bottom_tip;
      TextView subscribeDetailBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDetailBottomTip == null) {
        break missingId;
      }

      id = R.id.subscribe_detail_bottom_title1;
      TextView subscribeDetailBottomTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDetailBottomTitle1 == null) {
        break missingId;
      }

      id = R.id.subscribe_detail_bottom_title2;
      TextView subscribeDetailBottomTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDetailBottomTitle2 == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout happens last; a root of another class fails here even
      // though all eleven children were found.
      return new UserSubscribeDetailBottomLayoutBinding((ConstraintLayout) rootView,
          subscribeDetailBottomButtonBarrier, subscribeDetailBottomButtonLeft,
          subscribeDetailBottomButtonRight, subscribeDetailBottomDetailIcon,
          subscribeDetailBottomDetailTitle, subscribeDetailBottomPrice1,
          subscribeDetailBottomPrice2, subscribeDetailBottomPriceBarrier, subscribeDetailBottomTip,
          subscribeDetailBottomTitle1, subscribeDetailBottomTitle2);
    }
    // Example: with the first five views present and price1 absent, id holds
    // R.id.subscribe_detail_bottom_price1, and getResourceName expands it to the full name ending
    // in id/subscribe_detail_bottom_price1.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get no binding and no partial fields; any layout change that removes or renames one
    // of these ids shows up as this exception on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
