/*
 * Binds the views of the item_template_user_center_25 layout to typed fields. inflate creates the
 * view tree from that layout and passes the root to bind; bind can also be called alone on a tree
 * inflated elsewhere. bind requires four child ids, image_above, sub_title, tv_badge and tv_below,
 * and builds an instance only when all are found, so its public fields are never null.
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

import com.allavio.android.app.base.widget.badeview.BGABadgeTextView;
import com.allavio.android.user.R;

public final class ItemTemplateUserCenter25Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root itself under a second name; bind assigns it from the same cast as rootView.
   */
  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView imageAbove;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final BGABadgeTextView tvBadge;

  @NonNull
  public final TextView tvBelow;

  private ItemTemplateUserCenter25Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull ImageView imageAbove, @NonNull TextView subTitle,
      @NonNull BGABadgeTextView tvBadge, @NonNull TextView tvBelow) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.imageAbove = imageAbove;
    this.subTitle = subTitle;
    this.tvBadge = tvBadge;
    this.tvBelow = tvBelow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateUserCenter25Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateUserCenter25Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching is done below by hand so that bind always
    // receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.item_template_user_center_25, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateUserCenter25Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id at the value of the lookup that returned null, which the code after the
    // block turns into the error text.
    missingId: {
      // Cast first, so a root of another type throws ClassCastException before any id is checked.
      FrameLayout framelayout = (FrameLayout) rootView;

      id = R.id.image_above;
      ImageView imageAbove = ViewBindings.findChildViewById(rootView, id);
      if (imageAbove == null) {
        break missingId;
      }

      id = R.id.sub_title;
      // Lookups stop at the first miss: with sub_title and tv_below both absent, only sub_title is
      // named.
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      BGABadgeTextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_below;
      TextView tvBelow = ViewBindings.findChildViewById(rootView, id);
      if (tvBelow == null) {
        break missingId;
      }

      return new ItemTemplateUserCenter25Binding((FrameLayout) rootView, framelayout, imageAbove,
          subTitle, tvBadge, tvBelow);
    }
    // Turns the numeric id into its resource name so the message reads as an id from the layout
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
