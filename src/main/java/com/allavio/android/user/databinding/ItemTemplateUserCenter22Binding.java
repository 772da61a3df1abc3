/*
 * Binds the item_template_user_center_22 layout, whose LinearLayout root holds a FrameLayout, two
 * images, a badge text view and a text view. The inflate overloads inflate the layout unattached,
 * add it to a parent only on request, and pass the root to bind. bind finds the five children by
 * id, one at a time, and throws on the first missing one. Every binding it returns therefore
 * carries non-null references to all five.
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
public final class ItemTemplateUserCenter22Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView imageAbove;

  @NonNull
  public final ImageView imageJian;

  /**
   * bind assigns the tv_badge view to this BGABadgeTextView type, so a view of another class there
   * fails with ClassCastException.
   */
  @NonNull
  public final BGABadgeTextView tvBadge;

  @NonNull
  public final TextView tvBelow;

  private ItemTemplateUserCenter22Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull ImageView imageAbove, @NonNull ImageView imageJian,
      @NonNull BGABadgeTextView tvBadge, @NonNull TextView tvBelow) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.imageAbove = imageAbove;
    this.imageJian = imageJian;
    this.tvBadge = tvBadge;
    this.tvBelow = tvBelow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateUserCenter22Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateUserCenter22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root parent-based layout params while keeping
    // the return value of inflate the layout root.
    View root = inflater.inflate(R.layout.item_template_user_center_22, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateUserCenter22Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the missing view. For
    // instance, a missing image_jian stops the block before tv_badge and tv_below are searched.
    missingId: {
      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.image_above;
      ImageView imageAbove = ViewBindings.findChildViewById(rootView, id);
      if (imageAbove == null) {
        break missingId;
      }

      id = R.id.image_jian;
      ImageView imageJian = ViewBindings.findChildViewById(rootView, id);
      if (imageJian == null) {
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

      // The LinearLayout cast throws ClassCastException if the root has another type, even when
      // all five lookups succeeded.
      return new ItemTemplateUserCenter22Binding((LinearLayout) rootView, framelayout, imageAbove,
          imageJian, tvBadge, tvBelow);
    }
    // Resolves the failing id to its full resource name before throwing, so the message shows the
    // entry name rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
